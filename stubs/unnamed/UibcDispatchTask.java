// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): readying the UIBC dispatcher.
package unnamed;

/** Runs first on the UIBC dispatcher thread: logs the mapping that TV touches will be dispatched with. */
public final class UibcDispatchTask implements Runnable {
    public final UibcSession session;

    public UibcDispatchTask(UibcSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        ScreenScaler scaler = session.screenScaler;
        Logger3.debug("UIBC dispatcher ready (scale %.2f x %.2f, offset %d,%d)",
                scaler.scaleX, scaler.scaleY, session.offsetX, session.offsetY);
    }
}
