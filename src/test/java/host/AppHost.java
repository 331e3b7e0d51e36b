/*
 * Walks the app from its launcher intent for at most 12 screens. For each started activity it
 * settles the looper and services, writes the class name to activities.txt and draws the screen to
 * a numbered PNG. Screens started for a result are pushed on two parallel stacks with their
 * request, so a screen that finishes can hand its result code and intent back to its caller, which
 * then becomes current again. The taps property drives screens that start nothing on their own,
 * and the walk stops when a screen neither starts another nor returns. Afterwards any push
 * properties are delivered as one message and the notifications shown are written out.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Iterator;
import java.time.Duration;

/**
 * Host that starts the app the way a launcher does, under Robolectric: the manifest's launcher
 * activity, then each screen it opens in turn. It draws each screen to target/screens/N-Name.png
 * and lists the activities in target/screens/activities.txt. Run with `mvn test -Dtest=AppHost`;
 * `-Dtaps=id1,id2` taps the view with that id on each screen that waits for the user, to go further
 * (`list:0` taps a list's first row); a screen that closes hands its result back to the one that opened it.
 * The test suite leaves it out (its name is not a test name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File out = new File("target/screens");
        // mkdirs creates target/screens if absent; the files written inside are overwritten on
        // each run.
        out.mkdirs();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // -Dtaps=btnSettings,tvInstructions: the views to tap, one on each screen that waits for the user.
        Iterator<String> taps = Arrays.asList(System.getProperty("taps", "").split(",")).stream()
                .filter(name -> !name.isEmpty()).iterator();
        // Screens that started the current one for a result, with the request each made.
        Deque<Activity> callers = new ArrayDeque<>();
        // Kept in step with callers: every push or pop on one is matched on the other.
        Deque<Intent> requests = new ArrayDeque<>();
        Activity activity = null;
        try (FileWriter names = new FileWriter(new File(out, "activities.txt"))) {
            // Twelve screens at most, so screens that keep opening each other can't run forever.
            for (int screen = 1; screen <= 12; screen++) {
                if (intent != null) {
                    // Checked before the next screen is built: if the current screen started it
                    // for a result, the current screen becomes its caller.
                    ShadowActivity.IntentForResult forResult = activity == null ? null
                            : shadowOf(activity).getNextStartedActivityForResult();
                    if (forResult != null) {
                        callers.push(activity);
                        requests.push(forResult.intent);
                    }
                    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    activity = Robolectric.buildActivity(type, intent).setup().get();
                } else {
                    // The screen closed: its result goes back to the screen that asked for it, as Android hands it on.
                    Activity caller = callers.pop();
                    shadowOf(caller).receiveResult(requests.pop(), shadowOf(activity).getResultCode(),
                            shadowOf(activity).getResultIntent());
                    activity = caller;
                }
                settle(context);
                names.write(activity.getClass().getName() + "\n");
                // Files are named by step and simple class name, e.g. 3-MenuActivity.png, so a
                // screen shown again after a return gets another file.
                draw(activity.getWindow().getDecorView(), new File(out, screen + "-" + activity.getClass().getSimpleName() + ".png"));
                intent = shadowOf(activity).getNextStartedActivity();
                // Taps go on while the screen has neither started another nor finished back to a
                // caller, and while taps are left.
                while (intent == null && !(activity.isFinishing() && !callers.isEmpty()) && taps.hasNext()) {
                    // A screen that waits for the user: tap the view with that id name ("list:2" is the list's third
                    // row), then on to what it opens or back to the screen it returns to.
                    String[] tap = taps.next().split(":");
                    // With an index, the tap goes to that child of the ViewGroup, so the view must
                    // be a ViewGroup and the index counts its current children.
                    View view = activity.findViewById(activity.getResources().getIdentifier(tap[0], "id", context.getPackageName()));
                    (tap.length > 1 ? ((ViewGroup) view).getChildAt(Integer.parseInt(tap[1])) : view).performClick();
                    settle(context);
                    intent = shadowOf(activity).getNextStartedActivity();
                }
                // With no new screen, no return to a caller and no taps left, the walk ends.
                if (intent == null && !(activity.isFinishing() && !callers.isEmpty())) {
                    break;
                }
            }
        }
        push(context, out);
    }

    /**
     * Hands the app one push, as the messaging service delivers it, when the run names its fields as
     * system properties "push.KEY=value" (e.g. -Dpush.gcm.n.title=Hi -Dpush.gcm.n.body=There
     * -Dpush.link=https://example.com). The notifications then showing go to notifications.txt.
     */
    private static void push(Context context, File out) throws Exception {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("push.")) {
                // substring(5) drops the "push." prefix, so push.gcm.n.title becomes the extra
                // gcm.n.title.
                message.putExtra(name.substring(5), System.getProperty(name));
            }
        }
        // With no push properties the intent has no extras, so nothing is delivered and no file is
        // written.
        if (message.getExtras() == null) {
            return;
        }
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        ServiceInfo service = context.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo;
        Robolectric.buildService(Class.forName(service.name).asSubclass(Service.class), message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        try (FileWriter shown = new FileWriter(new File(out, "notifications.txt"))) {
            for (Notification notification : shadowOf(manager).getAllNotifications()) {
                // Each notification becomes one line, with the tap's intent written by toUri(0).
                shown.write(notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                        + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + " | tap: "
                        + shadowOf(notification.contentIntent).getSavedIntent().toUri(0) + "\n");
            }
        }
    }

    /**
     * Lets the screen and the stand-ins work for up to five seconds, and starts each service the app asked for, as
     * Android would (the connect screen's discovery is one).
     */
    private static void settle(Context context) throws Exception {
        for (int i = 0; i < 25; i++) {
            // Each round runs 200 ms of posted main-looper work and then sleeps 200 ms of real
            // time so other threads can work; 25 rounds give five seconds of each.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Robolectric only records startService, so services started during the round are
            // built and started here; a service that starts another is picked up by the same loop.
            for (Intent service; (service = shadowOf((Application) context).getNextStartedService()) != null; ) {
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class),
                        service).create().startCommand(0, 1);
            }
            Thread.sleep(200);
        }
    }

    private static void draw(View root, File file) throws Exception {
        // A view that was never laid out has width or height 0, so a 480 by 800 bitmap is used
        // instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
