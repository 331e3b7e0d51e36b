package unnamed;

/**
 * A source of sample bytes handed to {@link SampleDataOutput} (ExoPlayer's DataReader); no member is called on it here.
 */
public interface DataBuffer {
}
