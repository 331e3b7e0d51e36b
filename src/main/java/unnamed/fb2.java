package unnamed;

/** The token store's shapes. */
public final class fb2 {
    /** A token held from an earlier request. */
    public static class a {
        public final String token;

        public a(String token) {
            this.token = token;
        }
    }
}
