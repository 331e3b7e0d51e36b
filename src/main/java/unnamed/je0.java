package unnamed;

/** What a value callback is told about the frame. */
public class je0 {
}
