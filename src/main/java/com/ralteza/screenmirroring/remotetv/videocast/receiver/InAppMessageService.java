/*
 * Turns an incoming Firebase message that has a non-empty notification title and body into a local
 * system notification. It then re-registers the daily reminder alarm through
 * NotificationReceiver.scheduleDailyAlarm. Optional data keys can rename the channel, supply a
 * link to open and silence the sound. A further key carries an "enable_notification" value that is
 * passed to ComponentActivity.Api19Impl. Messages without a usable title or body still reach the
 * alarm scheduling.
 */
package com.ralteza.screenmirroring.remotetv.videocast.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import unnamed.ComponentActivity;

import com.google.firebase.messaging.FirebaseCloudMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralteza.screenmirroring.remotetv.videocast.activity.SplashActivity;
import com.miracast.screen.mirroring.remote.casttotv.R;

import java.util.Map;

import unnamed.Logger3;

@Deprecated
public class InAppMessageService extends FirebaseCloudMessagingService {

    @Override
    public void onNewToken(String s) {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The do/while(false) block lets break jump straight to scheduleDailyAlarm. The alarm is
        // therefore re-registered for every message, whether or not a notification is shown.
        do {
            // Check if message contains a notification payload
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            if (notification == null || TextUtils.isEmpty(notification.getTitle()) || TextUtils.isEmpty(notification.getBody())) {
                break;
            }
            String title = notification.getTitle();
            String body = notification.getBody();

            String channelName = getString(R.string.app_name);

            String link = null;
            boolean noSound = false;

            Map<String, String> data = remoteMessage.getData();
            if (!data.isEmpty()) {
                String customName = data.get("channel_name");
                if (!TextUtils.isEmpty(customName)) {
                    channelName = customName;
                }
                link = data.get("link");
                // Boolean.parseBoolean is true only for "true", ignoring case. A missing key gives
                // null and so false, which leaves sound on by default.
                noSound = Boolean.parseBoolean(data.get("no_sound"));

                // The received value goes through w1 with a false default and is turned back into
                // "true" or "false". That string is handed to N1 under the same key.
                if (data.containsKey("enable_notification")) {
                    // Control to show or hide local reminder notification of the app
                    ComponentActivity.Api19Impl.N1(
                            this,
                            "enable_notification",
                            Boolean.toString(ComponentActivity.Api19Impl.w1(
                                    data.get("enable_notification"),
                                    false
                            ))
                    );
                }
            }

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                Intent intent;
                if (!TextUtils.isEmpty(link) &&
                        (link.startsWith("market://") || link.startsWith("http://") || link.startsWith("https://"))) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                } else {
                    intent = new Intent(this, SplashActivity.class);
                }
                // SINGLE_TOP reuses the target activity when it is already on top instead of
                // stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                String channelId = getString(com.miracast.screen.mirroring.remote.casttotv.R.string.default_notification_channel_id);
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(this, channelId);
                notificationBuilder.setSmallIcon(com.miracast.screen.mirroring.remote.casttotv.R.mipmap.ic_launcher);
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText(body);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setOngoing(true);
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

                // Every message uses request code 0. Two messages whose intents match by action,
                // data and component therefore get the same PendingIntent, and how it is updated
                // depends on the flags from Logger3.pendingFlags.
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, 0,
                        intent, Logger3.pendingFlags(0)));

                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(body);
                notificationBuilder.setStyle(bigTextStyle);

                // On API 26 and above the channel's settings decide the sound, so this call only
                // matters on older releases.
                if (!noSound) {
                    notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                }

                // Creating a channel that already exists with this id does not change its
                // importance, so IMPORTANCE_DEFAULT applies only when the channel is first
                // created.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel =
                            new NotificationChannel(channelId,
                                    channelName, NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                // The fixed id 1001 makes each new message replace the previous one rather than
                // add another.
                notificationManager.notify(1001, notificationBuilder.build());
            }
        } while (false);
        NotificationReceiver.scheduleDailyAlarm(this);
    }

}
