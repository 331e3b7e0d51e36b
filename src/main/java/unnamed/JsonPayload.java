/*
 * Pairs serialized JSON text with a timestamp. Only the JSON is checked for null.
 */
package unnamed;

import java.util.Date;
import java.util.Objects;

public class JsonPayload implements JsonSource {
    public final Date date;
    public final String json;

    public JsonPayload(String serializedJson, Date timestamp) {
        Objects.requireNonNull(serializedJson, "The JSON may not be null.");
        this.json = serializedJson;
        this.date = timestamp;
    }
}
