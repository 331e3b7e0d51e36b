/*
 * Mutable holder for a sample's encryption details, namely IV, key, mode, per-subsample clear and
 * encrypted byte counts and block pattern counts, together with the MediaCodec.CryptoInfo they are
 * meant to fill. The Pattern wrapper exists only on newer platforms, so patternHolder is null
 * otherwise.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;

public final class CryptoBuffer {
   public byte[] ivBytes;
   public byte[] keyBytes;
   public int mode;
   public int[] clearSizes;
   public int[] encryptedSizes;
   public int subSampleCount;
   public int cryptoBlocks;
   public int clearBlocks;
   public final MediaCodec.CryptoInfo cryptoInfo;
   public final CryptoBuffer.PatternHolder patternHolder;

   public CryptoBuffer() {
      this.cryptoInfo = new MediaCodec.CryptoInfo();
      // Stays null below API 24; callers must null-check patternHolder before using a pattern.
      PatternHolder patternHolder = null;
      // Encryption patterns exist only from API level 24.
      if (BuildInfo.SDK_INT >= Build.VERSION_CODES.N) {
         patternHolder = new PatternHolder(this.cryptoInfo);
      }

      this.patternHolder = patternHolder;
   }

   public static final class PatternHolder {
      public final MediaCodec.CryptoInfo cryptoInfo;
      public final MediaCodec.CryptoInfo.Pattern pattern;

      private PatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
         this.cryptoInfo = cryptoInfo;
         // The pattern starts as 0 encrypted and 0 skipped blocks.
         this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
      }
   }
}
