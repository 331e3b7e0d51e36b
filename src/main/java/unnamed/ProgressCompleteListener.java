/*
 * When a keyframe animation finishes, the owning layer is made visible only if its visibility
 * animation ended at exactly 1.0.
 */
package unnamed;

public final class ProgressCompleteListener implements KeyframeAnimation.Listener {
  public ProgressCompleteListener(AnimatedLayer layer) {
    this.owner = layer;
  }

  public final AnimatedLayer owner;

  @Override
  public final void onFinished() {
    AnimatedLayer layer = this.owner;
    layer.setVisible(layer.visibilityAnimation.getFloatValue() == 1.0f);
  }
}
