/*
 * One resource id, kept as a compile-time int constant.
 */
package unnamed;

/**
 * Resource ID constant that must stay equal to the ID in the app's resource table.
 */
public final class ResourceIds {
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363129;
}
