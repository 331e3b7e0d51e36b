/*
 * Exposes the application and the device discovery that the providers build their objects from.
 */
package unnamed;

import android.app.Application;

/** The app-wide component the providers read the application and the device discovery from. */
public interface AppComponent {
    Application getApplication();

    DeviceDiscovery deviceDiscovery();
}
