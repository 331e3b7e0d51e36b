/*
 * Keyframe-free animation whose every value is asked of the callback, which gets the stored value
 * as both start and end.
 */
package unnamed;

import java.util.Collections;

/** An animation with no keyframes whose value comes from a callback, starting from a given value. */
public class ValueCallbackAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    public final A value;

    public ValueCallbackAnimation(ValueCallback<A> valueCallback, A value) {
        super(Collections.emptyList());
        this.valueCallback = valueCallback;
        this.value = value;
    }

    @Override
    public A getValue() {
        return getValueAt(null, progress);
    }

    @Override
    public A getValueAt(Keyframe<K> keyframe, float keyframeProgress) {
        // The passed keyframe and progress are ignored: both frames are 0, and the animation's own
        // progress fills all three progress slots.
        return valueCallback.getValueInternal(0f, 0f, value, value, progress, progress, progress);
    }
}
