/*
 * Holds an update check result: the available version code, the install status, the downloaded and
 * total byte counts, and four pending intents in two pairs. Each pair has a primary and a fallback
 * intent for one of two update types. getPendingIntent picks a pair by the options' update type.
 * It consults canUseUpdateType only when that pair's primary intent is null.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.play.core.appupdate.AppUpdateOptions;

import java.util.Map;

public class AppUpdateInfo {
    public final int availableVersionCode;
    public final long bytesDownloaded;
    public boolean consumed = false;
    public final PendingIntent flexibleFallbackIntent;
    public final PendingIntent flexibleIntent;
    public final PendingIntent immediateFallbackIntent;
    public final PendingIntent immediateIntent;
    public final int installStatus;
    public final long totalBytesToDownload;

    /**
     * Type 0 reads the immediate pair and type 1 the flexible pair; any other type gets null. A
     * non-null primary intent is returned outright, so the fallback check never runs for it.
     */
    public final PendingIntent getPendingIntent(AppUpdateOptions appUpdateOptions) {
        if (appUpdateOptions.appUpdateType() == 0) {
            PendingIntent pendingIntent = this.immediateIntent;
            if (pendingIntent != null) {
                return pendingIntent;
            }
            // Fallback example: with allowAssetPackDeletion true and 400 of 1000 bytes downloaded,
            // the result is immediateFallbackIntent; with deletion disallowed it is null.
            if (canUseUpdateType(appUpdateOptions)) {
                return this.immediateFallbackIntent;
            }
            return null;
        } else if (appUpdateOptions.appUpdateType() != 1) {
            return null;
        } else {
            PendingIntent flexiblePendingIntent = this.flexibleIntent;
            if (flexiblePendingIntent != null) {
                return flexiblePendingIntent;
            }
            if (canUseUpdateType(appUpdateOptions)) {
                return this.flexibleFallbackIntent;
            }
            return null;
        }
    }

    /**
     * Both conditions must hold. Equal counts such as 1000 of 1000 still pass, while 1001 of 1000
     * fails.
     */
    public final boolean canUseUpdateType(AppUpdateOptions appUpdateOptions) {
        return appUpdateOptions.allowAssetPackDeletion() && this.bytesDownloaded <= this.totalBytesToDownload;
    }

    public AppUpdateInfo(String str, int i, int availableVersionCode, int installStatus, Integer num, int number, long l, long length, long bytesDownloaded, long totalBytesToDownload, PendingIntent flexibleIntent, PendingIntent immediateIntent, PendingIntent flexibleFallbackIntent, PendingIntent immediateFallbackIntent, Map map) {
        this.availableVersionCode = availableVersionCode;
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.flexibleIntent = flexibleIntent;
        this.immediateIntent = immediateIntent;
        this.flexibleFallbackIntent = flexibleFallbackIntent;
        this.immediateFallbackIntent = immediateFallbackIntent;
    }
}
