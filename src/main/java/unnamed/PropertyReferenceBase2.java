/*
 * Abstract base joining Kotlin's PropertyReference with KMutableProperty; its three constructors
 * pass their arguments straight to the superclass.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference;
import kotlin.reflect.KMutableProperty;

public abstract class PropertyReferenceBase2
extends PropertyReference
implements KMutableProperty {
    public PropertyReferenceBase2() {
        super();
    }

    public PropertyReferenceBase2(Object receiver) {
        super(receiver);
    }

    public PropertyReferenceBase2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
