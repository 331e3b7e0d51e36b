/*
 * Holds only a shared, mutable version number; the class cannot be instantiated from outside.
 */
package unnamed;

/**
 * The app-update service's binder side; {@link UpdateServiceConnection} reads its version before it connects.
 */
public final class AppUpdateServiceStub {
    public static int version;

    private AppUpdateServiceStub() {
    }
}
