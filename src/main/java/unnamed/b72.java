package unnamed;

/** A Firebase app: its name ({@code e_3}) and options ({@code f}); {@code a()} checks it is still there. */
public class b72 {
    public final String e_3;
    public final Options f;
    public boolean deleted;

    public b72(String name, Options options) {
        this.e_3 = name;
        this.f = options;
    }

    public void a() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** The app's options; {@code b} is its application id. */
    public static class Options {
        public final String b;

        public Options(String applicationId) {
            this.b = applicationId;
        }
    }
}
