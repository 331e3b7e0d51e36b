package unnamed;

/**
 * Has no state, so the shared INSTANCE can serve every caller.
 */
public final class InstanceHolder implements Marker {

    public static final InstanceHolder INSTANCE = new InstanceHolder();

}
