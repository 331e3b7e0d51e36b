/*
 * Abstract handler that narrows CountdownAdDialog.DismissCallback to the one method a subclass
 * must write.
 */
package unnamed;

/**
 * Hears that the ad countdown dialog is gone; {@code dialog} is null when it was never shown.
 */
public abstract class AdDismissHandler implements CountdownAdDialog.DismissCallback {
    public abstract void onDismiss(CountdownAdDialog dialog);
}
