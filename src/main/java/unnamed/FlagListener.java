/*
 * Dispatcher holds at most one listener, in a public field that stays null until assigned.
 */
package unnamed;

/** Is told when a flag changes. */
public interface FlagListener {
    void onFlagChanged(boolean flag);

    /** Sends flag changes to one listener. */
    class Dispatcher {
        public FlagListener listener;
    }
}
