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

import unnamed.ComponentActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralteza.screenmirroring.remotetv.videocast.activity.SplashActivity;
import com.wang.avi.R;

import java.util.Map;

import unnamed.Logger3;
import unnamed.od;
import unnamed.pd;
import unnamed.pp2;

/**
 * Shows a push notification only when both title and body are non-empty, and reschedules the daily
 * reminder alarm for every message.
 */
@Deprecated
public class InAppMessageService extends FirebaseMessagingService {

    @Override
    public void h(String s) {
    }

    @Override
    public void f(RemoteMessage remoteMessage) {
        // do/while(false) lets break skip the notification while still reaching scheduleDailyAlarm
        // below.
        do {
            // Check if message contains a notification payload
            if (remoteMessage.c == null && pp2.l(remoteMessage.a)) {
                // The parsed notification is cached on the message, so it is built at most once.
                remoteMessage.c = new RemoteMessage.b(new pp2(remoteMessage.a), null);
            }
            RemoteMessage.b notification = remoteMessage.c;
            if (notification == null || TextUtils.isEmpty(notification.a) || TextUtils.isEmpty(notification.b)) {
                break;
            }
            String title = notification.a;
            String body = notification.b;

            String channelName = getString(R.string.app_name);

            if (remoteMessage.b == null) {
                // Check if message contains a data payload
                remoteMessage.b = Logger3.extractData(remoteMessage.a);
            }

            String link = null;
            boolean noSound = false;

            Map<String, String> data = remoteMessage.b;
            if (!data.isEmpty()) {
                String customName = data.get("channel_name");
                if (!TextUtils.isEmpty(customName)) {
                    channelName = customName;
                }
                link = data.get("link");
                // parseBoolean gives false for null or any text other than "true" in any case, so
                // sound stays on unless no_sound says true.
                noSound = Boolean.parseBoolean(data.get("no_sound"));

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
                // Only market, http and https links open an ACTION_VIEW intent. A missing link or
                // any other scheme falls back to SplashActivity.
                if (!TextUtils.isEmpty(link) &&
                        (link.startsWith("market://") || link.startsWith("http://") || link.startsWith("https://"))) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                } else {
                    intent = new Intent(this, SplashActivity.class);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                String channelId = getString(com.miracast.screen.mirroring.remote.casttotv.R.string.default_notification_channel_id);
                pd notificationBuilder =
                        new pd(this, channelId);
                notificationBuilder.s.icon = com.miracast.screen.mirroring.remote.casttotv.R.mipmap.ic_launcher;
                notificationBuilder.e(title);
                notificationBuilder.d(body);
                notificationBuilder.f(16, true);
                notificationBuilder.f(2, true);
                notificationBuilder.j = 2;
                notificationBuilder.p = 1;

                notificationBuilder.g = PendingIntent.getActivity(this, 0,
                        intent, Logger3.pendingFlags(0));

                od bigTextStyle = new od();
                bigTextStyle.d(body);
                notificationBuilder.i(bigTextStyle);

                if (!noSound) {
                    notificationBuilder.h(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                }

                // From API 26 the channel must exist before notify. Creating an existing id again
                // keeps its settings but can update its name from channel_name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel =
                            new NotificationChannel(channelId,
                                    channelName, NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                // With the fixed id 1001 a newer push replaces the previous one instead of
                // stacking.
                notificationManager.notify(1001, notificationBuilder.b());
            }
        } while (false);
        NotificationReceiver.scheduleDailyAlarm(this);
    }

}
