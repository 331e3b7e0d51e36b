package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Package details a token request carries, read once and kept: {@code d} the Play services
 * version (0 until read), {@code c} the app's version name (null until read).
 */
public class ya2 {
    public final Context context;
    public int d;
    public String c;

    public ya2(Context context) {
        this.context = context;
    }

    /** The installed package, or null when it is missing. */
    public PackageInfo c(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's version code as text, or null when the package can't be read. */
    public String a() {
        PackageInfo info = c(context.getPackageName());
        return info == null ? null : Integer.toString(info.versionCode);
    }

    public void d() {
        PackageInfo info = c(context.getPackageName());
        if (info != null) {
            c = info.versionName;
        }
    }
}
