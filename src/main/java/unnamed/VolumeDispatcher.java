/*
 * Only holds state: the current volume as a float and a session registry.
 */
package unnamed;

/** Keeps the current volume and the sessions it is pushed to. */
public class VolumeDispatcher implements VolumeChangeHandler {
    public float currentVolume;
    public SessionRegistry registry;
}
