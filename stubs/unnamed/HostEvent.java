// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): a message from the phone to the TV.
package unnamed;

/** A message from the phone (the host) to the TV, sent on the stream's message channel. */
public class HostEvent {
    public final byte[] payload;

    public HostEvent(byte[] payload) {
        this.payload = payload;
    }
}
