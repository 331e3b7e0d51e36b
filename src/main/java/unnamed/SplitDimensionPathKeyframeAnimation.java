/*
 * Combines two float animations into one point. setProgress moves both children to the same
 * progress, caches their values in startPoint and only then notifies listeners. Value reads build
 * currentPoint from startPoint unless an axis's callback gives a value for that child's current
 * keyframe. The base class gets an empty keyframe list, so all timing comes from the two children.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

/**
 * Point animation built from separate x and y float animations. It holds no keyframes of its own.
 */
public class SplitDimensionPathKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {

    /**
     * Cached child values, refreshed by setProgress; an axis with no callback result uses them.
     */
    public final PointF startPoint = new PointF();
    /**
     * The output point, reused on every read.
     */
    public final PointF currentPoint = new PointF();

    public final BaseKeyframeAnimation<Float, Float> xAnimation;
    public final BaseKeyframeAnimation<Float, Float> yAnimation;

    /**
     * Optional per-axis overrides; while one is null, its axis uses startPoint.
     */
    public ValueCallback<Float> xCallback;
    public ValueCallback<Float> yCallback;

    public SplitDimensionPathKeyframeAnimation(
            BaseKeyframeAnimation<Float, Float> xAnimation, BaseKeyframeAnimation<Float, Float> yAnimation) {
        super(Collections.emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;

        // Uses the inherited progress so startPoint holds the child values before the first use.
        setProgress(progress);
    }

    @Override
    public PointF getValue() {
        // Callbacks receive 0 as the keyframe progress here.
        return getPointValue(0f);
    }

    @Override
    public PointF getValueAt(Keyframe<PointF> keyframe, float keyframeProgress) {
        // The keyframe argument is ignored, because the children hold the real keyframes.
        return getPointValue(keyframeProgress);
    }

    @Override
    public void setProgress(float progress) {
        // Both children get the same progress, so x and y stay in step.
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        // startPoint caches the child values. Listeners are notified only after both axes are
        // updated.
        startPoint.set(xAnimation.getValue(), yAnimation.getValue());
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }
    /**
     * For each axis, a set callback with a current keyframe overrides startPoint. The same
     * currentPoint instance is returned on every call, so a held reference changes later.
     */
    public PointF getPointValue(float keyframeProgress) {
        Float x = null;
        if (xCallback != null) {
            Keyframe<Float> xKeyframe = xAnimation.getCurrentKeyframe();
            if (xKeyframe != null) {
                // The child's own progress within its keyframe goes in as the last argument, and
                // keyframeProgress fills the two arguments before it.
                float xProgress = xAnimation.getCurrentKeyframeProgress();
                // A null endFrame falls back to startFrame, so the callback always gets an end
                // frame.
                x = xCallback.getValueInternal(xKeyframe.startFrame,
                xKeyframe.endFrame == null ? xKeyframe.startFrame : xKeyframe.endFrame, xKeyframe.startValue,
                xKeyframe.endValue, keyframeProgress, keyframeProgress, xProgress);
            }
        }

        Float y = null;

        if (yCallback != null) {
            Keyframe<Float> yKeyframe = yAnimation.getCurrentKeyframe();

            if (yKeyframe != null) {
                float yProgress = yAnimation.getCurrentKeyframeProgress();

                y= yCallback.getValueInternal(yKeyframe.startFrame,
                        yKeyframe.endFrame == null ? yKeyframe.startFrame :
                                yKeyframe.endFrame,
                        yKeyframe.startValue,
                        yKeyframe.endValue, keyframeProgress, keyframeProgress, yProgress
                );
            }
        }

        // Example: with startPoint (3, 5), an x callback that gives 7 and no y callback, the
        // result is (7, 5).
        if (x == null) {
            currentPoint.set(startPoint.x, 0f);
        } else {
            currentPoint.set(x, 0f);
        }

        if (y == null) {
            currentPoint.set(currentPoint.x, startPoint.y);
        } else {
            currentPoint.set(currentPoint.x, y);

        }
        return currentPoint;
    }
}
