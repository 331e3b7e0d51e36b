package unnamed;

/**
 * Options of one ad placement; subclasses add the layouts to use.
 */
public class AdOwner {
    /** The placement is gone: a loaded ad is reported but not put on screen. */
    public boolean released;
}
