package unnamed;

/** Takes the device volume when it changes. */
public interface VolumeChangeHandler {
}
