/*
 * A name plus Options that hold the application id. deleted starts false and is a public field;
 * once it is set true, checkNotDeleted throws IllegalStateException.
 */
package unnamed;

/** A Firebase app: its name and options; {@link #checkNotDeleted()} checks it is still there. */
public class FirebaseApp {
    public final String name;
    public final Options options;
    public boolean deleted;

    public FirebaseApp(String name, Options options) {
        this.name = name;
        this.options = options;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** The app's options. */
    public static class Options {
        public final String applicationId;

        public Options(String applicationId) {
            this.applicationId = applicationId;
        }
    }
}
