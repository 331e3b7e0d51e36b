/*
 * Session object that owns a state holder created with it, plus a finished flag that stays false
 * until set.
 */
package unnamed;

/** An ad session: its state and whether it has finished. */
public class AdSessionImpl extends AdSessionHandle {
    public final AdSessionStateHolder stateHolder = new AdSessionStateHolder();
    public boolean finished;
}
