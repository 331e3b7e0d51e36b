/*
 * Immutable event with a type code and an optional text payload.
 */
package unnamed;

/**
 * Posted on the default EventBus by the web-cast server: type 1 carries the browser page's playback report as JSON
 * ({@code position}, {@code duration}); any other type says the server's state changed (see {@link ConnectionState}).
 */
public class WebMessageEvent {
    public final int type;
    public final String data;

    /**
     * Leaves data null, as for state-change events that carry no report.
     */
    public WebMessageEvent(int type) {
        this(type, null);
    }

    public WebMessageEvent(int type, String data) {
        this.type = type;
        this.data = data;
    }
}
