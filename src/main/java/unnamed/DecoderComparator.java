/*
 * Orders objects by the score the given ScoreProvider assigns, highest first.
 */
package unnamed;

import java.util.Comparator;

public final class DecoderComparator implements Comparator 
{
public final MediaCodecUtil.ScoreProvider scorer;

public DecoderComparator(MediaCodecUtil.ScoreProvider scorer) {
    this.scorer = scorer;
  }


@Override
public final int compare(Object object, Object object2) {
    // Subtracting the first score from the second sorts descending: scores 5 and 3 give -2, so the
    // 5 comes first.
    return scorer.getScore(object2) - scorer.getScore(object);
}
}
