/*
 * Keeps a context and a codec selector that defaults to ExoPlayer's MediaCodecUtil decoder lookup.
 * The selector field can be reassigned later.
 */
package unnamed;

import android.content.Context;

public class DecoderInfoProvider implements PlaybackComponentFactory {
  public final Context context;
  public CodecSelector codecInfoFactory;

  public DecoderInfoProvider(Context context) {
    this.context = context;
    codecInfoFactory = com.google.android.exoplayer2.mediacodec.MediaCodecUtil::getDecoderInfos;
  }
}
