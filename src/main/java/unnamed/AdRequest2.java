/*
 * Wraps a Builder holding the placement options, the result callback and the unit id of one banner
 * or native request. AdRequestTask reads owner and callback from it.
 */
package unnamed;

/**
 * One request for a banner or native ad: the placement options and who hears the result.
 */
public class AdRequest2 {
    public final Builder builder;

    public AdRequest2(Builder builder) {
        this.builder = builder;
    }

    /** The request's parts. */
    public static class Builder {
        public AdOwner owner;
        public AdContainerCallback callback;
        public String adUnitId;
    }
}
