/*
 * Holds a layer's visibility flag, which starts visible, next to the animation that drives it.
 */
package unnamed;

/** A layer shown only while its in/out animation is at 1. */
public class AnimatedLayer {
    public FloatKeyframeAnimation visibilityAnimation;
    public boolean visible = true;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
