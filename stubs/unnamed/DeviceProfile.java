// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): the TV's device profile.
package unnamed;

/** The TV's profile as the streamer takes it: whether touch input comes back from the TV (UIBC). */
public class DeviceProfile {
    public boolean enabled;
}
