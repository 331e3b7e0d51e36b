package unnamed;

public final class ApplyFlagRunnable implements Runnable {
  public final FlagListener.Dispatcher listener;
  public final boolean flag;

  public ApplyFlagRunnable(FlagListener.Dispatcher listener, boolean flag) {
    this.listener = listener;
    this.flag = flag;
  }

  /**
   * Forwards the stored flag to the dispatcher's listener when run. A null listener throws
   * NullPointerException.
   */
  @Override
  public final void run() {
    FlagListener.Dispatcher dispatcher = this.listener;
    boolean flag = this.flag;
      FlagListener target = dispatcher.listener;
    int sdkInt = PlatformInfo.SDK_INT;
    target.onFlagChanged(flag);
  }
}
