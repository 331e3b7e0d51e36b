/*
 * Runnable that, when run, passes its stored boolean to the listener held by the given dispatcher
 * through onFlagChanged.
 */
package unnamed;

public final class ApplyFlagRunnable implements Runnable {
  public final FlagListener.Dispatcher dispatcher;
  public final boolean flag;

  public ApplyFlagRunnable(FlagListener.Dispatcher dispatcher, boolean flag) {
    this.dispatcher = dispatcher;
    this.flag = flag;
  }

  @Override
  public final void run() {
    dispatcher.listener.onFlagChanged(flag);
  }
}
