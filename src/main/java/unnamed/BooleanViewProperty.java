/*
 * A ViewPropertyHelper.Property for Boolean values. It reads and writes through
 * ViewPropertyHelper.Api and asks for an update only when old and new values are not equal by
 * isEqual.
 */
package unnamed;

import android.view.View;

public class BooleanViewProperty extends ViewPropertyHelper.Property {
    public BooleanViewProperty(int tagKey, Class type, int minSdk) {
        super(tagKey, type, minSdk);
    }

    @Override // unnamed.ViewPropertyHelper.Property
    public Object get(View view) {
        return ViewPropertyHelper.Api.get(view);
    }

    @Override // unnamed.ViewPropertyHelper.Property
    public void set(View view, Object value) {
        // A value that is not a Boolean fails this cast.
        ViewPropertyHelper.Api.set(view, (Boolean) value);
    }

    @Override // unnamed.ViewPropertyHelper.Property
    public boolean needsUpdate(Object oldValue, Object newValue) {
        return !isEqual((Boolean) oldValue, (Boolean) newValue);
    }
}
