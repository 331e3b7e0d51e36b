package unnamed;

/** Calls {@link ChangeReceiver#handleEvent()} on each target it is invoked with. */
public final class CallbackInvoker implements CallbackRegistry.Callback {
  public final ChangeReceiver.Listener listener;

  public CallbackInvoker(ChangeReceiver.Listener listener) {
    this.listener = listener;
  }

  /**
   * Throws ClassCastException when the target is not a ChangeReceiver.
   */
  @Override
  public final void invoke(Object target) {
    ((ChangeReceiver) target).handleEvent();
  }
}
