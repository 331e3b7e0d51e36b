/*
 * Holds an object identifier as dotted text, taken as given or built from DER contents. Each
 * sub-identifier is stored base 128, with the high bit set on every byte except its last, and the
 * first one packs two arcs.
 */
package unnamed;

/** A dotted object identifier (e.g. "1.2.840"), made from its text or from its DER contents. */
public class BaseName {

    public final String name;

    public BaseName(String name) {
        this.name = name;
    }

    public BaseName(byte[] contents) {
        StringBuilder text = new StringBuilder();
        long value = 0;
        boolean first = true;
        for (byte b : contents) {
            // Builds base 128: bytes 0x86 0x48 give 6 * 128 + 72 = 840.
            value = (value << 7) | (b & 0x7f);
            // A clear high bit ends the current sub-identifier.
            if ((b & 0x80) == 0) {
                if (first) {
                    // The first sub-identifier packs the first two arcs as 40 * X + Y.
                    int arc = (int) Math.min(value / 40, 2);
                    text.append(arc).append('.').append(value - 40L * arc);
                    first = false;
                } else {
                    text.append('.').append(value);
                }
                // Resets for the next sub-identifier.
                value = 0;
            }
        }
        this.name = text.toString();
    }

    @Override
    public String toString() {
        return name;
    }
}
