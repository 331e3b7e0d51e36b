/*
 * A bag of mutable session fields with no logic; readers see whatever was last assigned.
 */
package unnamed;

/** An impression session as its invokers read it: config, state, impression data and whether it is active. */
public class ImpressionSession {
    public Object config;
    public Object state;
    public ImpressionData impressionData;
    public boolean active;
}
