/*
 * Reads package version details for token requests through the PackageManager and keeps them in
 * fields.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Package details a token request carries, read once and kept: the Play services version (0 until read) and the
 * app's version name (null until read).
 */
public class PackageMetadata {
    public final Context context;
    public int gmsVersionCode;
    public String appVersionName;

    public PackageMetadata(Context context) {
        this.context = context;
    }

    /** The installed package, or null when it is missing. */
    public PackageInfo getPackageInfo(String packageName) {
        try {
            // Flag 0 asks for no extra details, only the basic PackageInfo fields read here.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's version code as text, or null when the package can't be read. */
    public String getAppVersionCode() {
        // Read fresh on each call, unlike appVersionName, which is kept once
        // populateAppVersionInfo runs.
        PackageInfo info = getPackageInfo(context.getPackageName());
        return info == null ? null : Integer.toString(info.versionCode);
    }

    public void populateAppVersionInfo() {
        PackageInfo info = getPackageInfo(context.getPackageName());
        // A missing package leaves appVersionName as it was, which is null when nothing was read
        // before.
        if (info != null) {
            appVersionName = info.versionName;
        }
    }
}
