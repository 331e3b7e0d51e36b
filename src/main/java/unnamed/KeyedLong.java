/*
 * A string key paired with a boxed long, compared by value on both. The boolean constructor stores
 * true as 1 and false as 0.
 */
package unnamed;

public class KeyedLong {
    public Long value;
    public String key;
    public KeyedLong(String key, boolean value) {
        this(key, value ? 1 : 0);
    }

    public KeyedLong(String key, long value) {
        this.key = key;
        this.value = value;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof KeyedLong) {
            KeyedLong other = (KeyedLong) obj;
            // The key must be non-null; a null key throws NullPointerException here and in
            // hashCode.
            if (!this.key.equals(other.key)) {
                return false;
            }
            Long l = this.value;
            if (l != null) {
                return l.equals(other.value);
            }
            return other.value == null;
        }
        return false;
    }

    public int hashCode() {
        // Key hash times 31, plus the value hash or 0 for a null value, consistent with equals.
        int result = this.key.hashCode() * 31;
        Long l = this.value;
        return result + (l != null ? l.hashCode() : 0);
    }
}
