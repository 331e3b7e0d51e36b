package unnamed;

import java.util.Iterator;

public final class StateCleanupTask implements TransactionRunner.TransactionBlock {
    public final q11 owner;

    @Override
    public final Object execute() {
        // Inside the transaction, every item from b.E() is passed to c.a with 1.
        q11 target = this.owner;
        Iterator it = target.b.E().iterator();
        while (it.hasNext()) {
            target.c.a((TransportContext) it.next(), 1);
        }
        return null;
    }

    public StateCleanupTask(q11 owner) {
        this.owner = owner;
    }
}
