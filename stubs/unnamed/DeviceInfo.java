// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): what the TV reported about itself.
package unnamed;

/** What the connected TV reported about itself; profileData becomes the streamer's DeviceProfile. */
public class DeviceInfo {
    public String profileData;
}
