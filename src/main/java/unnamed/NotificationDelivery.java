/*
 * Builds and posts a notification from a push's title, body and optional link, after checking that
 * this process is not in the foreground. deliver() creates the channel, the tap intent and the
 * notification in one pass. It reads the link from MessageData and the text from
 * NotificationPayload.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.miracast.screen.mirroring.remote.casttotv.R;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Shows a push's notification while the app is in the background. When the app is in the
 * foreground it leaves the push to the service's onMessageReceived, which shows it its own way.
 */
public class NotificationDelivery {
    private final Context context;
    private final NotificationPayload payload;
    private final MessageData data;

    /** The executor is for fetching a picture, which these pushes do not carry. */
    public NotificationDelivery(Context context, NotificationPayload payload, MessageData data, ExecutorService executor) {
        this.context = context;
        this.payload = payload;
        this.data = data;
    }

    /** Posts the notification; false when the app is in the foreground and posts nothing. */
    public boolean deliver() {
        if (isForeground()) {
            return false;
        }
        // A tap opens the push's link, or else the app as the launcher would.
        String link = data.getString("link");
        // An empty or missing link, e.g. null or "", falls back to the launch intent.
        Intent tap = TextUtils.isEmpty(link)
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        String channelId = context.getString(R.string.default_notification_channel_id);
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // The channel is created on each call because on API 26 and later a notification posted to
        // a channel that does not exist is not shown; creating an existing channel again does not
        // reset it.
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(channelId,
                NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(context.getString(R.string.app_name)).build());
        // Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(payload.title)
                .setContentText(payload.body)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, tap, Logger3.pendingFlags(0)));
        // With the fixed id 1001, a new push replaces one still showing instead of stacking beside
        // it.
        manager.notify(1001, builder.build());
        return true;
    }

    private boolean isForeground() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // The list can be null. In that case, or when this process is not found, the app counts as
        // background and the notification is posted.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    // Only IMPORTANCE_FOREGROUND counts; any lower importance, even a visible one,
                    // is treated as background.
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
