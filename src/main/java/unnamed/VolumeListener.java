package unnamed;

/** Is told of volume changes. */
public interface VolumeListener {
}
