/*
 * An immutable pair of a LaunchRequest and an extra object, read by LaunchTask through its request
 * field.
 */
package unnamed;

/**
 * What a {@link LaunchTask} is given: the request, and an extra its callers always leave null.
 */
public final class LaunchParams {
    public final LaunchRequest request;
    public final Object extra;

    public LaunchParams(LaunchRequest request, Object extra) {
        this.request = request;
        this.extra = extra;
    }
}
