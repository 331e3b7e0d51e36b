/*
 * Describes tag-backed accessibility properties through an abstract Property that carries its tag
 * key, type and minimum API level, plus direct platform calls for the heading flag.
 */
package unnamed;

import android.view.View;

/** View accessibility properties kept in tags before the API that holds them (androidx keeps its own package-private). */
public final class ViewPropertyHelper {
    private ViewPropertyHelper() {
    }

    /** One property: its tag key, value type and the API level that holds it. */
    public abstract static class Property {
        public final int tagKey;
        public final Class type;
        public final int minSdk;

        public Property(int tagKey, Class type, int minSdk) {
            this.tagKey = tagKey;
            this.type = type;
            this.minSdk = minSdk;
        }

        public abstract Object get(View view);

        public abstract void set(View view, Object value);

        public abstract boolean needsUpdate(Object oldValue, Object newValue);

        /** Null counts as false. */
        public boolean isEqual(Boolean a, Boolean b) {
            // So isEqual(null, false) is true and isEqual(null, true) is false.
            return (a != null && a) == (b != null && b);
        }
    }

    /** The platform calls of the boolean property: the accessibility heading flag. */
    public static final class Api {
        private Api() {
        }

        public static Boolean get(View view) {
            // isAccessibilityHeading and its setter exist from API 28, so these calls belong only
            // at that level or above.
            return view.isAccessibilityHeading();
        }

        public static void set(View view, Boolean value) {
            // A null value clears the flag.
            view.setAccessibilityHeading(value != null && value);
        }
    }
}
