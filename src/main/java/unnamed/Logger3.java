/*
 * Static helpers shared across the app: logcat logging under one tag, a debug switch, main-thread
 * and timer scheduling, a running-service lookup, and the mirroring service's notification, device
 * profile and start-result broadcast. No instance is ever made. The only shared state is
 * debugEnabled, which gates debug and the methods built on it: log(String), logCall and trace.
 * logEvent only writes a log line, so push-receipt events end up in logcat.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * App-wide logging and scheduling shortcuts.
 */
public class Logger3 {
    /**
     * Every line uses this one tag, so filtering logcat on it shows all of them.
     */
    private static final String TAG = "CastToTv";

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    /** PendingIntent flags, immutable where the platform asks for it. */
    public static int pendingFlags(int flags) {
        // FLAG_IMMUTABLE is added on API 23 and later; for example, FLAG_UPDATE_CURRENT becomes
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? flags | PendingIntent.FLAG_IMMUTABLE : flags;
    }

    /** Whether a push asks for its receipt to be logged (field google.c.a.e = 1). */
    public static boolean shouldLogAnalytics(Intent intent) {
        // This is an exact string match: a null intent, a missing extra or any value other than
        // "1" gives false.
        return intent != null && "1".equals(intent.getStringExtra("google.c.a.e"));
    }

    /** Logs that a push arrived, when the push asks for it. */
    public static void logReceived(Intent intent) {
        if (shouldLogAnalytics(intent)) {
            // Logs the event name _nr together with all of the intent's extras as printed by
            // Bundle.toString.
            logEvent("_nr", intent.getExtras());
        }
    }

    public static void logEvent(String name, Bundle params) {
        Log.d(TAG, name + " " + params);
    }

    /** Whether the LG Cast debug lines are logged (SM_KEY_SHOW_DEBUG_LOG). */
    public static boolean debugEnabled = true;

    public static String format(String format, Object... args) {
        // Locale.US keeps number formatting stable; for example, %.1f gives 1.5 rather than 1,5 on
        // devices that use a comma decimal.
        return String.format(Locale.US, format, args);
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void debug(String format, Object... args) {
        // When debugging is off, the arguments are not formatted at all, unlike info, which always
        // formats.
        if (debugEnabled) {
            Log.d(TAG, format(format, args));
        }
    }

    public static void log(String message) {
        // The message goes through String.format as the format string, so a literal percent sign
        // must be written as %%.
        debug(message);
    }

    /** Logs at an android.util.Log priority (6 = ERROR). */
    public static void log(int priority, String message) {
        // The priority is passed straight to Log.println, and debugEnabled does not apply.
        Log.println(priority, TAG, message);
    }

    public static void logCall(String method) {
        debug(method + "()");
    }

    /**
     * Same as logCall; for example, trace("start") logs start() when debugEnabled is true.
     */
    public static void trace(String method) {
        logCall(method);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void logException(Exception e) {
        Log.e(TAG, Log.getStackTraceString(e));
    }

    public static void postDelayed(Runnable task, long delayMs) {
        // Each call creates a new main-looper Handler, which is not returned, so the posted task
        // cannot be removed later.
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
    }

    /** Runs the task on a timer thread after delayMs and then every periodMs; cancel the Timer to end it. */
    public static Timer schedule(Runnable task, long delayMs, long periodMs) {
        // A daemon timer does not keep the process alive; each call starts its own timer thread.
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // An exception thrown by the task ends the timer thread, and later runs never
                // happen.
                task.run();
            }
        }, delayMs, periodMs);
        return timer;
    }

    public static ActivityManager.RunningServiceInfo findRunningService(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches the full class name, and the first match wins; null is returned when no service
        // matches.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(info.service.getClassName())) {
                return info;
            }
        }
        return null;
    }

    /** The mirroring notification, whose one action stops mirroring. */
    public static Notification buildNotification(Service service) {
        String channel = "lgcast_mirroring";
        // Channels exist only from API 26; creating the same channel id again keeps a single
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(new NotificationChannel(channel, "Screen mirroring", NotificationManager.IMPORTANCE_LOW));
        }
        // When tapped, the notification starts this same service class with the stop action.
        Intent stop = new Intent(service, service.getClass()).setAction("MirroringServiceIF:ACTION_STOP_BY_NOTIFICATION");
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse and update one
        // PendingIntent.
        PendingIntent stopIntent = PendingIntent.getService(service, 0, stop, pendingFlags(PendingIntent.FLAG_UPDATE_CURRENT));
        // The constructor that takes a channel exists only from API 26.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(service, channel) : new Notification.Builder(service);
        return builder.setSmallIcon(android.R.drawable.ic_menu_share)
                .setContentTitle("Screen mirroring")
                .addAction(new Notification.Action.Builder(null, "Stop", stopIntent).build())
                .build();
    }

    /** The TV's device profile: UIBC (touch from the TV) is on when the TV's profile names it. */
    public static DeviceProfile createDeviceProfile(String profileData) {
        DeviceProfile profile = new DeviceProfile();
        // This is a substring test, so any profile text containing uibc turns it on; null turns it
        // off.
        profile.enabled = profileData != null && profileData.contains("uibc");
        return profile;
    }

    public static boolean isLandscapeOnly(Intent intent) {
        // A null intent or a missing extra gives false.
        return intent != null && intent.getBooleanExtra("MirroringServiceIF:EXTRA_LANDSCAPE_ONLY", false);
    }

    /** Tells the app that started mirroring how the start went, by a broadcast in its own package. */
    public static void notifyStartResult(Service service, boolean success, boolean landscapeOnly) {
        // setPackage limits delivery to receivers in this app's own package.
        service.sendBroadcast(new Intent("MirroringServiceIF:ACTION_START_RESULT").setPackage(service.getPackageName())
                .putExtra("MirroringServiceIF:EXTRA_START_RESULT", success)
                .putExtra("MirroringServiceIF:EXTRA_LANDSCAPE_ONLY", landscapeOnly));
    }
}
