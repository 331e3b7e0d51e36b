/*
 * Kotlin FunctionReference with no bound receiver. The constructor forwards the arity, owner
 * class, name, signature and flags to the superclass unchanged.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReference;

public class NoReceiverFunctionReference extends FunctionReference {

    /**
     * Always passes CallableReference.NO_RECEIVER as the bound receiver.
     */
    public NoReceiverFunctionReference(int i, Class cls, String name, String signature, int flags) {
        super(i, CallableReference.NO_RECEIVER, cls, name, signature, flags);
    }
}
