package unnamed;

import java.util.Comparator;

public final class DecoderComparator implements Comparator 
{
public final MediaCodecUtil.f scorer;

public DecoderComparator(MediaCodecUtil.f scorer) {
    this.scorer = scorer;
  }


@Override
public final int compare(Object object, Object object2) {
    MediaCodecUtil.f scorer = this.scorer;

    return scorer.a(object2) - scorer.a(object);
}
}
