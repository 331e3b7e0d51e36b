/*
 * Passes command replies from a listener thread to a waiting caller.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Lets a caller wait for the answer to a Connect SDK command: the listener puts each answer in the queue. */
public class CommandResponseWaiter {
    /**
     * An unbounded LinkedBlockingQueue: put never blocks, and take blocks the waiting caller until
     * an answer arrives.
     */
    public final BlockingQueue<CommandResponse> responses = new LinkedBlockingQueue<>();
}
