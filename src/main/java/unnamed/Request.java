package unnamed;

/** A load that was asked for, as {@link RetryCallback} keeps it. */
public class Request {
}
