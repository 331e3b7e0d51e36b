/*
 * Receiver for extracted media samples. It takes a format, then sample bytes either read from a
 * DataBuffer input or copied from a ParsableBuffer, then per-sample metadata with optional
 * encryption details. CryptoInfo is a value object compared by all four fields.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.IOException;
import java.util.Arrays;

public interface SampleDataOutput {
    int readFromInput(DataBuffer input, int length, boolean allowEndOfInput) throws IOException;

    int readWithOffset(DataBuffer input, int length, boolean allowEndOfInput, int offset) throws IOException;

    void setFormat(Format format);

    void writeBytes(ParsableBuffer data, int length);

    void writeBytesWithOffset(ParsableBuffer data, int length, int offset);

    void writeSampleMetadata(long timeUs, int flags, int size, int offset, CryptoInfo cryptoInfo);

    final class CryptoInfo {
        public final int clearBlocks;
        public final int cryptoMode;
        public final int encryptedBlocks;
        /**
         * Compared and hashed by array content, not by reference, in equals and hashCode.
         */
        public final byte[] keyId;

        public CryptoInfo(int cryptoMode, byte[] keyId, int clearBlocks, int encryptedBlocks) {
            this.cryptoMode = cryptoMode;
            this.keyId = keyId;
            this.clearBlocks = clearBlocks;
            this.encryptedBlocks = encryptedBlocks;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (other == null || CryptoInfo.class != other.getClass())
                return false;
            CryptoInfo cryptoInfo = (CryptoInfo)other;
            return (this.cryptoMode == cryptoInfo.cryptoMode && this.clearBlocks == cryptoInfo.clearBlocks && this.encryptedBlocks == cryptoInfo.encryptedBlocks && Arrays.equals(this.keyId, cryptoInfo.keyId));
        }

        @Override
        public int hashCode() {
            // Combines the same four fields that equals compares, with keyId hashed by content, so
            // equal objects always hash equally.
            return (((this.cryptoMode * 31 + Arrays.hashCode(this.keyId)) * 31 + this.clearBlocks) * 31 + this.encryptedBlocks);
        }
    }
}
