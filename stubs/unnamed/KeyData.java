// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): the PC player's fixed key.
package unnamed;

/** The fixed key the PC player path uses. Its value is not in the tree, so this one is all zeros. */
public final class KeyData {
    public static final byte[] KEY = new byte[16];
}
