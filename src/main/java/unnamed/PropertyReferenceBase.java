package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty0;

public abstract class PropertyReferenceBase extends PropertyReferenceBase2 implements KMutableProperty0 {
    public PropertyReferenceBase() {
    }

    /**
     * The object is its own reflected form, as with Kotlin's default reflection factory.
     */
    @Override
    public KCallable computeReflected() {
        return this;
    }

    @Override
    public Object getDelegate() {
        // The getter, setter and delegate all forward to getReflected(), and each cast throws if
        // that is not a KMutableProperty0.
        return ((KMutableProperty0) getReflected()).getDelegate();
    }

    @Override
    public Object invoke() {
        // Invoking with no arguments is the same as reading the property.
        return get();
    }

    public PropertyReferenceBase(Object obj) {
        super(obj);
    }

    @Override
    public KProperty0.Getter getGetter() {
        return ((KMutableProperty0) getReflected()).getGetter();
    }

    @Override
    public KMutableProperty0.Setter getSetter() {
        return ((KMutableProperty0) getReflected()).getSetter();
    }

    public PropertyReferenceBase(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
