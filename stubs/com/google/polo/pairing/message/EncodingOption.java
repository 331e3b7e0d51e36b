// Stands in for the Polo pairing library's EncodingOption (com.google.polo, AOSP only, not on Maven).
package com.google.polo.pairing.message;

/**
 * One way a pairing code can be shown and typed: its encoding and how many symbols it has.
 */
public class EncodingOption {
    /** The code encodings the app asks for. */
    public enum EncodingType {
        /**
         * Only hexadecimal is defined here; the Polo library also defines alphanumeric, numeric
         * and QR code types.
         */
        ENCODING_HEXADECIMAL
    }

    public final EncodingType type;
    public final int symbolLength;

    public EncodingOption(EncodingType type, int symbolLength) {
        this.type = type;
        this.symbolLength = symbolLength;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EncodingOption && ((EncodingOption) o).type == type
                && ((EncodingOption) o).symbolLength == symbolLength;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + symbolLength;
    }
}
