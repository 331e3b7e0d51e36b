/*
 * One method giving the user agent text; implementations choose its content.
 */
package unnamed;

/** Tells the user agent heartbeats are sent under. */
public interface UserAgentSource {
    String getUserAgent();
}
