package unnamed;

import java.util.Objects;

public abstract class PropertyReferenceBase extends PropertyReferenceBase2 implements k14 {
    public PropertyReferenceBase() {
    }

    /**
     * This throws NullPointerException when r04.a is null; otherwise the object is its own
     * reflected form.
     */
    @Override
    public f14 computeReflected() {
        Objects.requireNonNull(r04.a);
        return this;
    }

    @Override
    public Object getDelegate() {
        // The getter, setter and delegate all forward to getReflected(), and each cast throws if
        // that is not a k14.
        return ((k14) getReflected()).getDelegate();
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
    public m14.a getGetter() {
        return ((k14) getReflected()).getGetter();
    }

    @Override
    public k14.a getSetter() {
        return ((k14) getReflected()).getSetter();
    }

    public PropertyReferenceBase(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
