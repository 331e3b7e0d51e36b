/*
 * Carries one command reply as JSON.
 */
package unnamed;

import org.json.JSONObject;

/** One answer to a Connect SDK command; the payload is null when the command failed. */
public class CommandResponse {
    /**
     * Null marks a failed command, so readers must check it before use.
     */
    public final JSONObject payload;

    public CommandResponse(JSONObject payload) {
        this.payload = payload;
    }
}
