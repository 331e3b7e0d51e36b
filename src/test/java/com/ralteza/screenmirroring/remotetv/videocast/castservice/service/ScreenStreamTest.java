/*
 * Follows screen mirroring end to end. The hub's mirroring button opens HowToUseActivity, and its
 * second page starts ForegroundService in prepare mode. The ready notification's action leads to a
 * capture consent whose granted result starts the image generator, and frames are then served as a
 * multipart JPEG stream on port 8989 of the host named by AppState.HOST_PROPERTY. Stop in the
 * streaming notification ends capture, closes open streams and restores the ready notification;
 * without a host property the service reports a no-IP error instead. The service controller field
 * is shared with tearDown, which destroys the service so the next test finds no server running.
 */
package com.ralteza.screenmirroring.remotetv.videocast.castservice.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import host.GrantedProjection;

import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.activity.HowToUseActivity;
import com.ralteza.screenmirroring.remotetv.videocast.activity.MainApplication;
import com.ralteza.screenmirroring.remotetv.videocast.activity.MenuActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppState;
import unnamed.ImageGenerator;
import unnamed.MessageBus;
import unnamed.ServiceMessage;

/** Screen mirroring to a browser: from the hub's button to MJPEG frames on loopback, and its error and stop paths. */
@RunWith(RobolectricTestRunner.class)
public class ScreenStreamTest {
    /**
     * Set by whichever test builds the service, so tearDown can destroy it even when an assertion
     * fails midway.
     */
    private ServiceController<ForegroundService> service;

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        System.clearProperty(AppState.HOST_PROPERTY);
        // Sticky events stay on the bus after posting; removing them keeps a message from this
        // test from reaching a subscriber registered in a later one.
        MessageBus.get().removeAllStickyEvents();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void hubOpensTheGuideAndTheGrantedCaptureStreamsJpegFramesUntilStop() throws Exception {
        // Loopback as the host makes the server reachable from this JVM and gives the address the
        // streaming notification shows; without it the service takes the no-IP path tested below.
        System.setProperty(AppState.HOST_PROPERTY, "127.0.0.1");
        MenuActivity hub = Robolectric.buildActivity(MenuActivity.class).setup().get();
        hub.findViewById(R.id.btnMirroring).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(HowToUseActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<HowToUseActivity> guide = Robolectric.buildActivity(HowToUseActivity.class, next).setup();
        idle();

        // The web-browser tab starts the service in "prepare" mode: the ready notification.
        ((ViewPager) guide.get().findViewById(R.id.vPagerScreen)).setCurrentItem(1);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("SERVICE_MESSAGE_PREPARE_STREAMING",
                start.getStringExtra("com.ralteza.screenmirroring.remotetv.videocast.extras.EXTRA_SERVICE_MESSAGE"));
        // Robolectric only records the started-service intent, so the test builds the service from
        // it; startCommand(0, 1) passes no flags and start id 1.
        service = Robolectric.buildService(ForegroundService.class, start).create().startCommand(0, 1);
        idle();
        // actions[0] is taken as the notification's first action: Start on this ready
        // notification, Stop on the streaming one later.
        Notification ready = shadowOf(service.get()).getLastForegroundNotification();

        // Start in the notification: the guide asks for screen capture and the user allows it.
        ready.actions[0].actionIntent.send();
        idle();
        ShadowActivity shadowGuide = shadowOf(guide.get());
        Intent consent = shadowGuide.getNextStartedActivityForResult().intent;
        Bundle grant = new Bundle();
        grant.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, new GrantedProjection(false));
        // The consent comes back to the guide as RESULT_OK, with the granted projection binder
        // under the extra key that MediaProjectionManager defines.
        shadowGuide.receiveResult(consent, Activity.RESULT_OK, new Intent().putExtras(grant));
        idle();
        ForegroundService running = service.get();
        assertTrue(running.imageGenerator.running.get());
        Notification streaming = shadowOf(running).getLastForegroundNotification();
        assertEquals(running.getString(R.string.service_stream), streaming.extras.getString(Notification.EXTRA_TITLE));

        assertEquals("Open in a browser: http://127.0.0.1:8989",
                streaming.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // A browser on loopback opens the stream, and a frame of the screen comes. Robolectric's image
        // reader has no pixel planes, so the frame is handed on from the point the listener reaches.
        try (Socket browser = openStream()) {
            Bitmap screen = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
            screen.eraseColor(Color.RED);
            ImageGenerator.sendFrame(screen);

            byte[] received = readFirstFrame(browser.getInputStream());
            String text = new String(received, StandardCharsets.ISO_8859_1);
            assertTrue(text.startsWith("HTTP/1.1 200 OK"));
            assertTrue(text.contains("multipart/x-mixed-replace"));
            int body = text.indexOf("Content-Type: image/jpeg");
            // The part's headers end at the first blank line after its Content-Type, and the JPEG
            // starts four bytes later: with the blank line at index 200, the first image byte is
            // at 204.
            int jpeg = text.indexOf("\r\n\r\n", body) + 4;
            // 0xFF 0xD8 is the JPEG start-of-image marker, so these two bytes show that an encoded
            // image follows rather than raw pixels.
            assertEquals((byte) 0xFF, received[jpeg]);
            assertEquals((byte) 0xD8, received[jpeg + 1]);

            // Stop in the notification ends the capture and the open stream, and brings the ready
            // notification back.
            streaming.actions[0].actionIntent.send();
            idle();
            assertFalse(running.imageGenerator.running.get());
            assertFalse(MainApplication.state.streamingActive);
            assertEquals(ForegroundService.NOTIFICATION_READY, shadowOf(running).getLastForegroundNotificationId());
            InputStream in = browser.getInputStream();
            // Reading until -1 proves the server closed the connection; if the connection stayed
            // open, the 5 second timeout set in openStream would throw and fail the test.
            while (in.read(new byte[4096]) != -1) {
                // the rest of the last frame, then the end
            }
        }

        // A browser that comes after Stop gets no frame captured before it.
        try (Socket later = openStream()) {
            // Here a timeout is the expected end: the server answers with headers and keeps the
            // connection open, and half a second with no image part counts as no stale frame.
            later.setSoTimeout(500);
            ByteArrayOutputStream got = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[4096];
                for (int n; (n = later.getInputStream().read(buffer)) != -1; ) {
                    got.write(buffer, 0, n);
                }
            } catch (SocketTimeoutException expected) {
                // nothing more comes
            }
            String text = got.toString(StandardCharsets.ISO_8859_1.name());
            assertTrue(text.startsWith("HTTP/1.1 200 OK"));
            assertFalse(text.contains("image/jpeg"));
        }
        guide.pause().stop().destroy();
    }

    @Test
    public void withoutAnAddressTheServiceReportsNoIp() {
        Collector collector = new Collector();
        MessageBus.get().register(collector);
        try {
            // Only create() runs, so the no-IP message must come from creation itself. The finally
            // block unregisters the collector even if create throws, keeping it off the bus for
            // later tests.
            service = Robolectric.buildService(ForegroundService.class).create();
        } finally {
            MessageBus.get().unregister(collector);
        }
        // Index 0 is the first message posted while the collector was registered.
        assertEquals("MESSAGE_STATUS_HTTP_ERROR_NO_IP", collector.messages.get(0));
        // With no address, the server thread is not running once creation returns.
        assertFalse(service.get().httpServer.serverThread.isAlive());
    }

    /** A browser's request for the MJPEG stream on loopback. */
    private static Socket openStream() throws Exception {
        // Port 8989 is the one the streaming notification names; the 5 second read timeout turns a
        // stream that never sends into a failure instead of a hang.
        Socket browser = new Socket("127.0.0.1", 8989);
        browser.setSoTimeout(5000);
        // A minimal HTTP/1.1 request; the blank line ends the headers, so the server can answer at
        // once.
        browser.getOutputStream().write("GET /screen_stream.mjpeg HTTP/1.1\r\nHost: phone\r\n\r\n"
                .getBytes(StandardCharsets.US_ASCII));
        return browser;
    }

    /** Reads until the first multipart part's JPEG start is in. */
    private static byte[] readFirstFrame(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (true) {
            int n = in.read(buffer);
            // A read of -1 means the stream closed before a full frame header arrived, which fails
            // here instead of looping forever.
            assertTrue("stream ended", n > 0);
            out.write(buffer, 0, n);
            String text = out.toString(StandardCharsets.ISO_8859_1.name());
            int part = text.indexOf("Content-Type: image/jpeg");
            // Stops once the first image part's header block and two bytes after it are in: with
            // the blank line at index i the JPEG starts at i + 4, so a length of i + 6 covers the
            // two marker bytes the caller checks.
            if (part >= 0 && text.indexOf("\r\n\r\n", part) + 6 <= text.length()) {
                return out.toByteArray();
            }
        }
    }

    /** Records the service's messages. */
    public static class Collector {
        final List<String> messages = new ArrayList<>();

        @Subscribe
        public void onMessage(ServiceMessage message) {
            // Keeps only the message text, in arrival order.
            messages.add(message.message);
        }
    }
}
