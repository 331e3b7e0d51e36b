/*
 * A single immutable token string, nested in a class that only groups it.
 */
package unnamed;

/** The token store's shapes. */
public final class TokenStore {
    /** A token held from an earlier request. */
    public static class Token {
        public final String token;

        public Token(String token) {
            this.token = token;
        }
    }
}
