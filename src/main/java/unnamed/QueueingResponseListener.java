/*
 * ResponseListener that turns each command result into a CommandResponse and puts it on the
 * waiter's responses queue. A waiting thread therefore gets one entry per result: the JSON object
 * on success, or null after an error, which is also logged.
 */
package unnamed;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import org.json.JSONObject;

public class QueueingResponseListener implements ResponseListener<Object> {
    public final CommandResponseWaiter queue;

    public QueueingResponseListener(CommandResponseWaiter queue) {
        this.queue = queue;
    }

    @Override
    public void onError(ServiceCommandError error) {
        Logger3.logError("sendServiceCommand error - " + error.getMessage());

        CommandResponse response = new CommandResponse(null);
        try {
            // If the thread is interrupted while put waits, the response is dropped and only the
            // stack trace is printed.
            this.queue.responses.put(response);
        } catch (InterruptedException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object input) {
        CommandResponse response = new CommandResponse((JSONObject) input);
        try {
            this.queue.responses.put(response);
        } catch (InterruptedException exception) {
            exception.printStackTrace();
        }
    }
}
