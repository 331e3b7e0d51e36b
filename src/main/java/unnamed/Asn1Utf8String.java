/*
 * Wraps a Java string as an ASN.1 UTF8String. The byte constructor decodes with
 * Analytics.decodeUtf8, and encode builds UTF-8 by hand from the UTF-16 chars before writing it
 * under tag 12. Equality and hashing follow the wrapped String.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Asn1Utf8String extends Asn1Object implements Asn1String {
    public String value;

    public Asn1Utf8String(String value) {
        this.value = value;
    }

    public Asn1Utf8String(byte[] contents) {
        try {
            this.value = Analytics.decodeUtf8(contents);
        } catch (ArrayIndexOutOfBoundsException unused) {
            throw new IllegalArgumentException("UTF8 encoding invalid");
        }
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override // unnamed.Asn1Primitive
    public void encode(Asn1Writer out) throws IOException {
        char[] charArray = this.value.toCharArray();
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        for (int i = 0; i < charArray.length; i++) {
            int c = charArray[i];
            if (c < 128) {
                bOut.write(c);
            } else if (c < 2048) {
                bOut.write((c >> 6) | 192);
                bOut.write((c & 63) | 128);
            } else {
                // A char from 0xD800 to 0xDFFF is a surrogate: the next char is taken as its
                // partner, and a high surrogate at the very end or a low surrogate first throws.
                if (c >= 55296 && c <= 57343) {
                    i++;
                    if (i >= charArray.length) {
                        throw new IllegalStateException("invalid UTF-16 codepoint");
                    }
                    char c2 = charArray[i];
                    if (c > 56319) {
                        throw new IllegalStateException("invalid UTF-16 codepoint");
                    }
                    // Joins the pair into one code point; for example D83D DE00 gives (0x3D<<10 |
                    // 0x200) + 0x10000 = 0x1F600, written as F0 9F 98 80.
                    c = (((c & 1023) << 10) | (c2 & 1023)) + 65536;
                    bOut.write((c >> 18) | 240);
                    bOut.write(((c >> 12) & 63) | 128);
                } else {
                    // Other chars in the basic plane take a three-byte form starting with 1110.
                    bOut.write((c >> 12) | 224);
                }
                // These last two continuation bytes are shared by the three- and four-byte forms.
                bOut.write(((c >> 6) & 63) | 128);
                bOut.write((c & 63) | 128);
            }
        }
        out.writeEncoded(12, bOut.toByteArray());
    }

    @Override // unnamed.Asn1Object
    public boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof Asn1Utf8String)) {
            return false;
        }
        return this.value.equals(((Asn1Utf8String) other).value);
    }

    @Override // unnamed.Asn1String
    public String getString() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
