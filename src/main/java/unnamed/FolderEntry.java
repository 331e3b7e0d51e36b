/*
 * An immutable value. component is passed straight to am start -n, so it must have the
 * package/activity form; packageName and icon are only stored here.
 */
package unnamed;

import androidx.annotation.DrawableRes;

/**
 * One Fire TV app the channel tab lists: its name, the activity component {@code am start -n} takes, its package and
 * its icon.
 */
public final class FolderEntry {
    public final String name;
    public final String component;
    public final String packageName;
    /**
     * DrawableRes lets lint check that icon is a drawable resource id.
     */
    @DrawableRes
    public final int icon;

    public FolderEntry(String name, String component, String packageName, @DrawableRes int icon) {
        this.name = name;
        this.component = component;
        this.packageName = packageName;
        this.icon = icon;
    }
}
