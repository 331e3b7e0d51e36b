package unnamed;

import com.airbnb.lottie.LottieComposition;

/** Listener that makes an {@link AnimatedDrawable} run its pending task when an event arrives. */
public final class AnimationCallbackAdapter implements AnimatedDrawable.AnimationListener {
  public final AnimatedDrawable owner;

  public AnimationCallbackAdapter(AnimatedDrawable owner) {
    this.owner = owner;
  }

  /**
   * The event is ignored; every event runs the owner's pending task.
   */
  @Override
  public final void onEvent(LottieComposition event) {
    owner.runPendingTask();
  }
}
