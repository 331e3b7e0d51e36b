/*
 * Drives a daily local reminder. scheduleDailyAlarm registers an inexact repeating alarm that
 * broadcasts ACTION_ALARM to this receiver. onReceive, which also runs after boot, decides whether
 * to post the reminder and then registers the alarm again. showNotification builds the reminder
 * from semicolon-separated title and content lists and picks one entry of each at random.
 * InAppMessageService calls the same scheduling method after every push message.
 */
package com.ralteza.screenmirroring.remotetv.videocast.receiver;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import unnamed.ComponentActivity;

import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.activity.SplashActivity;

import java.util.Calendar;
import java.util.Random;

import unnamed.Logger3;
import unnamed.UrlEncoder;

@Deprecated
public class NotificationReceiver extends BroadcastReceiver {

    public static final int REQUEST_CODE = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        // break leaves the do/while(false) early, so every path still reaches scheduleDailyAlarm.
        // That includes rejected actions and swallowed exceptions.
        do {
            try {
                String action = intent.getAction();
                if (!Intent.ACTION_BOOT_COMPLETED.equals(action)
                        && !"com.ralteza.screenmirroring.remotetv.videocast.ACTION_ALARM".equals(action)) {
                    break;
                }
                // The reminder is skipped unless M0 for "enable_notification" with default false
                // returns true and Y0 returns false.
                boolean enableNotify = ComponentActivity.Api19Impl.M0(context,
                        "enable_notification", false);
                if (!enableNotify) {
                    break;
                }
                boolean inAppPurchase = ComponentActivity.Api19Impl.Y0(context);
                if (inAppPurchase) {
                    break;
                }
                // 12 * 60 * 60 * 1000 = 43,200,000 ms. Only the first element of packageTimes is
                // used, and a value of 0 or less skips the reminder. A lastTime 13 hours ago
                // (46,800,000 ms) passes, while one 11 hours ago does not.
                long thresholdTime = 12L * 60 * 60 * 1000; // 12 hours
                long[] packageTimes = UrlEncoder.getPackageTimes(
                        context, "com.miracast.screen.mirroring.remote.casttotv");
                long lastTime = packageTimes[0];
                if (lastTime > 0 && System.currentTimeMillis() - lastTime >= thresholdTime) {
                    showNotification(context);
                }
            } catch (Throwable ignored) { }
        } while (false);

        scheduleDailyAlarm(context);
    }

    public static void scheduleDailyAlarm(Context context) {
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The explicit component, fixed action and REQUEST_CODE make this the same
            // PendingIntent on every call. The cancel below therefore removes the previously set
            // alarm before the new one is registered.
            Intent intentReset = new Intent(context, NotificationReceiver.class)
                    .setAction("com.ralteza.screenmirroring.remotetv.videocast.ACTION_ALARM");
            PendingIntent pendingIntentReset = PendingIntent.getBroadcast(
                    context,
                    REQUEST_CODE,
                    intentReset,
                    Logger3.pendingFlags(0)
            );
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntentReset);

                // The hour comes from G0 under "hours_of_day_notification", with 3 as the
                // fallback.
                int setHour = ComponentActivity.Api19Impl.G0(context,
                        "hours_of_day_notification", 3);

                Calendar calendar = Calendar.getInstance();
                // The first trigger is always tomorrow, even if today's hour is still ahead. At
                // 22:15 with hour 3 it fires at 03:00:00 the next day. Called at 01:00, it still
                // waits until 03:00:00 the following day, about 26 hours away.
                calendar.add(Calendar.DATE, 1);

                calendar.set(Calendar.HOUR_OF_DAY, setHour);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                // Inexact repeating lets the system batch the alarm, so delivery can drift from
                // the set hour. RTC_WAKEUP wakes the device when the alarm fires.
                alarmManager.setInexactRepeating(
                        AlarmManager.RTC_WAKEUP,
                        calendar.getTimeInMillis(),
                        AlarmManager.INTERVAL_DAY,
                        pendingIntentReset
                );
            }
        } catch (Throwable ignored) {
        }
    }

    public static void showNotification(Context context){

        // On API 26 and above the channel must exist before posting. IMPORTANCE_LOW only takes
        // effect if the channel is new.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationChannel channel = new NotificationChannel(
                        "MY_NOTIFICATION_CHANNEL_ID",
                        "Media Services", NotificationManager.IMPORTANCE_LOW
                );
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(channel);
                }
            } catch (Throwable ignored) { }
        }

        try {
            String title = ComponentActivity.Api19Impl.K0(context,
                    "title_of_notification",
                    context.getString(R.string.str_title_notification));
            String message = ComponentActivity.Api19Impl.K0(context,
                    "content_of_notification",
                    context.getString(R.string.str_content_notification));
            // Each ";"-separated part is one candidate: "A;B;C" yields three titles, and
            // nextInt(3) picks index 0 to 2. A string with no ";" yields one entry, so nextInt(1)
            // returns 0. A string made only of separators gives an empty array, nextInt(0) throws,
            // and the catch below drops the notification.
            String[] titleArr = title.split(";");
            String[] contentArr = message.split(";");
            int titleLength = titleArr.length;
            int contentLength = contentArr.length;

            Random random = new Random();
            int roTitle = random.nextInt(titleLength);
            int roMessage = random.nextInt(contentLength);
            Intent intent = new Intent(context, SplashActivity.class);
            // The extras mark the launch as coming from this reminder and record the time the
            // notification was built.
            intent.putExtra("extra_alarm", true);
            intent.putExtra("extra_time", System.currentTimeMillis());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingFull = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    Logger3.pendingFlags(0)
            );

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "MY_NOTIFICATION_CHANNEL_ID");
            builder.setContentTitle(titleArr[roTitle]);
            builder.setContentText(contentArr[roMessage]);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setAutoCancel(true);
            builder.setShowWhen(false);
            builder.setContentIntent(pendingFull);

            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            Notification note = builder.build();
            // The fixed id 102 replaces any earlier reminder that is still shown.
            NotificationManagerCompat.from(context).notify(102, note);
        } catch (Throwable ignored) { }
    }

}
