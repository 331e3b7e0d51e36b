package unnamed;

public class NoReceiverFunctionReference extends FunctionRef {

    /**
     * Always passes CallableRef.NO_RECEIVER as the bound receiver.
     */
    public NoReceiverFunctionReference(int i, Class cls, String name, String signature, int flags) {
        super(i, CallableRef.NO_RECEIVER, cls, name, signature, flags);
    }
}
