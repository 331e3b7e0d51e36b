/*
 * Only holds the Application it is built with; no preference is read or written in this class.
 */
package unnamed;

import android.app.Application;

/** The app's preferences as the dependency graph hands them out, bound to the application. */
public class PreferencesStore {
    public final Application application;

    public PreferencesStore(Application application) {
        this.application = application;
    }
}
