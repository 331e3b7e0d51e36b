// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): one session key.
package unnamed;

/** One key of a session, with its id. */
public class KeyEntry {
    public byte[] keyId;
    public byte[] key;
    public String tag;
    public String note;
}
