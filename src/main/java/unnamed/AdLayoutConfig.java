/*
 * Placement options holding one layout resource id per network and a size flag, on top of
 * AdOwner's released flag.
 */
package unnamed;

/**
 * A placement that shows native ads in its own layouts, one per network.
 */
public class AdLayoutConfig extends AdOwner {
    public int madLayout;
    public int unifiedLayout;
    public int pangleLayout;
    public boolean large;
}
