/*
 * Holds one app-update client reference, fixed at construction.
 */
package unnamed;

/**
 * Holds the app-update service client that {@link UpdateServiceConnection} fills in once the service is bound.
 */
public final class AppUpdateManagerHolder {
    /**
     * Final, so the holder always points at the same client object.
     */
    public final AppUpdateState client;

    public AppUpdateManagerHolder(AppUpdateState client) {
        this.client = client;
    }
}
