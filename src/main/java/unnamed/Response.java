package unnamed;

/** What a load gave back, as {@link RetryCallback} keeps it. */
public class Response {
}
