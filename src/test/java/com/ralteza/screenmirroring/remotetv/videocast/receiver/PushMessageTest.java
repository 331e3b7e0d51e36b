/*
 * Checks how the app handles push messages. Each message is delivered by looking up the service
 * the manifest registers for the messaging event action and starting it with a RECEIVE intent
 * whose extras are the message fields. A message with title and body posts notification 1001 and
 * schedules an alarm; a tap on the notification opens its link, or SplashActivity when there is
 * none. enable_notification decides whether the alarm receiver later posts notification 102, a
 * config URL field sets the base of HouseAdSource's list URL, and a message missing title or body
 * posts nothing.
 */
package com.ralteza.screenmirroring.remotetv.videocast.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import com.ralteza.screenmirroring.remotetv.videocast.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import unnamed.HouseAdSource;

/** Pushes reach the service the manifest registers for messaging events, as the system hands them over. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Arguments come as key, value pairs; an odd count would read past the end of the array.
     */
    private void push(String... keyValues) throws Exception {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        for (int i = 0; i < keyValues.length; i += 2) {
            message.putExtra(keyValues[i], keyValues[i + 1]);
        }
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        // get(0) takes the first matching service and fails if the manifest registers none.
        ServiceInfo service = context.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo;
        Robolectric.buildService(Class.forName(service.name).asSubclass(Service.class), message).create().startCommand(0, 1);
    }

    private Intent tapOf(Notification notification) {
        // The saved intent is the one the PendingIntent was made from, so its action, data and
        // component show where a tap goes.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void pushShowsANotificationThatOpensItsLinkOrTheApp() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();

        push("gcm.n.title", "New", "gcm.n.body", "Cast faster", "link", "https://example.com/news");
        Notification shown = notifications.getNotification(1001);
        assertEquals("New", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Cast faster", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Intent.ACTION_VIEW, tapOf(shown).getAction());
        assertEquals("https://example.com/news", tapOf(shown).getDataString());
        assertNotNull("the reminder is scheduled",
                shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

        // Same title and body without a link: the post replaces 1001, and its tap now opens
        // SplashActivity.
        push("gcm.n.title", "New", "gcm.n.body", "Cast faster");
        assertEquals(SplashActivity.class.getName(), tapOf(notifications.getNotification(1001)).getComponent().getClassName());
    }

    @Test
    public void enableNotificationTurnsTheReminderOnAndOff() throws Exception {
        // Sets the package's last update time 13 hours back (13 × 3,600,000 = 46,800,000 ms)
        // before the alarm is delivered.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).lastUpdateTime =
                System.currentTimeMillis() - 13L * 60 * 60 * 1000;
        Intent alarm = new Intent("com.ralteza.screenmirroring.remotetv.videocast.ACTION_ALARM");

        push("gcm.n.title", "Hi", "gcm.n.body", "Reminders on", "enable_notification", "true");
        // The alarm intent goes straight to the receiver instead of waiting for the scheduled
        // time.
        new NotificationReceiver().onReceive(context, alarm);
        assertNotNull("reminder shown", notifications.getNotification(102));

        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(102);
        // Notification 102 was cancelled just above, so the assertNull below sees only what the
        // second alarm posts.
        push("gcm.n.title", "Hi", "gcm.n.body", "Reminders off", "enable_notification", "false");
        new NotificationReceiver().onReceive(context, alarm);
        assertNull("no reminder", notifications.getNotification(102));
    }

    @Test
    public void configUrlIsWhereHouseAdsComeFrom() throws Exception {
        push("fm.n.cfg_url", "http://127.0.0.1:8123/mad");
        // The pushed URL is expected as the base of the list URL, with a query string after "?".
        assertTrue(HouseAdSource.getListUrl(context, 1003).startsWith("http://127.0.0.1:8123/mad?"));
    }

    @Test
    public void pushWithoutTitleOrBodyPostsNothing() throws Exception {
        push("gcm.n.title", "Only a title");
        push("gcm.n.body", "Only a body");
        push("link", "https://example.com/");
        // None of the three pushes has both a title and a body, so nothing is posted.
        assertEquals(0, notifications.size());
    }
}
