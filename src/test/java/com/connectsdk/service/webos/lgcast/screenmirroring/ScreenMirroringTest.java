/*
 * Robolectric tests for the mirroring flow. A StandInTv that offers mirroring is discovered, the
 * helper's start intent is run through MirroringService, and the test reads the streamer's
 * addresses and configs, the result broadcast and the follow-up service start. Other tests cover
 * which orientation streamer encodes when no activity is resumed, AudioCapturer refusing to start
 * with no projection or below SDK 29, and the settings fragment's preferences. A test may create
 * any of tv, service or settings; tearDown releases only those that were set, then clears the
 * discovery property and the audio source.
 */
package com.connectsdk.service.webos.lgcast.screenmirroring;

import static host.Waits.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import host.GrantedProjection;

import com.connectsdk.discovery.DiscoveryManager;
import com.lge.lgcast.common.transfer.RTPStreamer;
import com.lge.lgcast.screenmirroring.service.MirroringService;
import com.lge.lgcast.screenmirroring.setting.ScreenMirroringSettingActivity;
import com.lge.lgcast.screenmirroring.uibc.UibcAccessibilityService;
import com.miracast.screen.mirroring.remote.casttotv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import standin.StandInTv;
import unnamed.AudioCapturer;
import unnamed.MirroringCallback;
import unnamed.WorkerThread;

/** LG Cast: mirroring to a stand-in webOS TV through the mirroring service, audio capture's failures, the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreenMirroringTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInTv tv;
    /**
     * Kept as fields so tearDown can destroy whichever of these a test built; null ones are
     * skipped.
     */
    private ServiceController<MirroringService> service;
    private ActivityController<ScreenMirroringSettingActivity> settings;

    @After
    public void tearDown() throws Exception {
        if (service != null) {
            service.destroy();
        }
        if (settings != null) {
            settings.pause().stop().destroy();
        }
        if (tv != null) {
            tv.stop();
        }
        System.clearProperty(DiscoveryManager.TVS_PROPERTY);
        ShadowAudioRecord.clearSource();
    }

    /** The consent result: the system's projection, which allows video and audio capture. */
    private static Intent grant() {
        // Puts a GrantedProjection built with true into the projection extra, shaped like a
        // consent result. Tests pass it both to the helper and to getMediaProjection.
        Bundle extras = new Bundle();
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, new GrantedProjection(true));
        return new Intent().putExtras(extras);
    }

    /** Starts a stand-in webOS TV that can mirror, and lets discovery find it as the only TV. */
    private void discoverMirroringTv() throws Exception {
        tv = new StandInTv("webOS TV").start(0);
        // This added capability string is what marks the TV as able to mirror, beyond a plain
        // connect.
        tv.capabilities.add("LGCast.Any");
        System.setProperty(DiscoveryManager.TVS_PROPERTY, "127.0.0.1:" + tv.getPort());
        DiscoveryManager.init(app);
        // Only this test's TV: one an earlier test found is gone.
        DiscoveryManager.getInstance().getAllDevices().clear();
        // Discovery is started directly here rather than through the connect service. The wait
        // checks the device map for the same host:port key the property names.
        DiscoveryManager.getInstance().start();
        await(() -> DiscoveryManager.getInstance().getAllDevices().containsKey("127.0.0.1:" + tv.getPort()));
    }

    @Test
    @Config(shadows = ScreenMirroringTest.ShadowCaptureAudioManager.class)
    public void startMirrorsToTheTvThroughTheStreamerAndStopReleasesIt() throws Exception {
        discoverMirroringTv();
        // The phone's capture gives silence at about real-time pace.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        // Touches from the TV go to the resumed activity.
        settings = Robolectric.buildActivity(ScreenMirroringSettingActivity.class).setup();

        // The helper only issues a service start; the test takes that intent and drives create and
        // startCommand itself.
        ScreenMirroringHelper.startMirroring(app, grant(), "127.0.0.1");
        Intent start = shadowOf(app).getNextStartedService();
        service = Robolectric.buildService(MirroringService.class, start).create().startCommand(0, 1);
        RTPStreamer streamer = RTPStreamer.a;
        // Waits both for the start-result broadcast and for at least one frame of type 1, so the
        // asserts below see a running session.
        await(() -> !shadowOf(app).getBroadcastIntents().isEmpty() && streamer.frames.stream().anyMatch(f -> f.type == 1));

        assertTrue(tv.commands.contains("MIRROR"));
        // The exact values below pin the notification id, ports, ssrc and codec settings the
        // service sends, so any change to them fails here.
        assertEquals(4660, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals("127.0.0.1", streamer.videoIp);
        assertEquals(5000, streamer.videoPort);
        assertEquals("127.0.0.1", streamer.audioIp);
        assertEquals(5002, streamer.audioPort);
        assertEquals(1356955624L, streamer.b.ssrc);
        assertEquals(2, streamer.videoConfig.codecType);
        assertEquals(60, streamer.videoConfig.frameRate);
        assertEquals(6291456, streamer.videoConfig.bitRate);
        assertEquals(2, streamer.audioConfig.codecType);
        assertArrayEquals(new byte[]{17, -112}, streamer.audioConfig.codecSpecificData);
        assertEquals(48000, streamer.audioConfig.sampleRate);
        assertEquals(2, streamer.audioConfig.channelCount);
        assertTrue(streamer.deviceProfile.enabled);
        // The first broadcast is the start result. Its boolean extra defaults to false in this
        // read, so a missing extra fails the assertion.
        Intent result = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("MirroringServiceIF:ACTION_START_RESULT", result.getAction());
        assertTrue(result.getBooleanExtra("MirroringServiceIF:EXTRA_START_RESULT", false));

        // After starting, the service starts UibcAccessibilityService next; the test checks it
        // only by class name.
        assertEquals(UibcAccessibilityService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Stop takes the same route as start: the helper issues an intent, and the test feeds it
        // to the existing service as a second start command with startId 2.
        ScreenMirroringHelper.stopMirroring(app);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        // The release is awaited on both ends: the streamer reports it is no longer started, and
        // the TV has logged MIRROR_STOP.
        await(() -> !streamer.started && tv.commands.contains("MIRROR_STOP"));
        // The service ends itself 200 ms after the release.
        await(() -> {
            // Each poll advances the paused main looper by 200 ms, because the delayed stop posted
            // there runs only when the looper is idled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(service.get()).isStoppedBySelf();
        });
        // After the release, the service has dropped its tvConnection reference.
        assertEquals(null, service.get().tvConnection);
    }

    @Test
    @Config(shadows = ScreenMirroringTest.ShadowCaptureAudioManager.class)
    public void startWithNoResumedActivityStreamsInTheTvsFirstOrientation() throws Exception {
        discoverMirroringTv();
        // Replaces the TV's session reply so that the service starts in portrait, which the
        // reflection checks below depend on.
        tv.mirrorSession = "5000 5002 1920 1080 landscape,portrait portrait uibc";

        // Started from the background: no activity of the app is resumed.
        ScreenMirroringHelper.startMirroring(app, grant(), "127.0.0.1");
        // No activity was built in this test, so none is resumed when the service starts.
        service = Robolectric.buildService(MirroringService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        await(() -> !shadowOf(app).getBroadcastIntents().isEmpty());

        assertTrue(shadowOf(app).getBroadcastIntents().get(0).getBooleanExtra("MirroringServiceIF:EXTRA_START_RESULT", false));
        // The TV's first orientation is portrait, so the portrait streamer is the one encoding.
        assertNotNull(ReflectionHelpers.getField(service.get().portraitStreamer, "drain"));
        // drain is read by reflection: a non-null value marks the streamer that is encoding, and
        // the landscape one stays null.
        assertNull(ReflectionHelpers.getField(service.get().landscapeStreamer, "drain"));
    }

    @Test
    public void audioCaptureFailsWithoutAProjectionOrBelowApi29() throws Exception {
        // Only create runs, with no start command, so the service exists for the capturer's
        // callback without starting a session.
        service = Robolectric.buildService(MirroringService.class).create();
        MirroringService mirroring = service.get();
        WorkerThread output = new WorkerThread("Audio Output");

        AudioCapturer noProjection = new AudioCapturer();
        // The error listener is the service's callback, so the failure path ends the service,
        // which isStoppedBySelf confirms.
        noProjection.errorListener = new MirroringCallback(mirroring);
        // A null projection makes startCapture give up: state stays 0 and the service stops itself
        // through the callback.
        noProjection.startCapture(app, null, output);
        assertEquals(0, noProjection.state.get());
        assertTrue(shadowOf(mirroring).isStoppedBySelf());

        // A real projection is built from the same consent intent, so the SDK check is the only
        // reason left for refusal.
        MediaProjection projection = ((MediaProjectionManager) app.getSystemService(MediaProjectionManager.class))
                .getMediaProjection(-1, grant());
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is patched to 28 and restored in finally, so the patched value does not outlive
        // this block.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            // This capturer has no error listener, so only its state and its null audioRecord show
            // the refusal.
            AudioCapturer oldOs = new AudioCapturer();
            oldOs.startCapture(app, projection, output);
            assertEquals(0, oldOs.state.get());
            assertNull(oldOs.audioRecord);
            // isOsCompatible reports false while SDK_INT is 28.
            assertFalse(ScreenMirroringHelper.isOsCompatible());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void settingsScreenShowsTheMirroringPreferences() {
        settings = Robolectric.buildActivity(ScreenMirroringSettingActivity.class).setup();
        // The fragment is looked up by its container id in the activity's layout.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.get().getSupportFragmentManager()
                .findFragmentById(R.id.screenMirroringSettingFragment);
        assertNotNull(fragment.findPreference("SM_KEY_USE_PC_PLAYER"));
        assertNotNull(fragment.findPreference("SM_KEY_VIEW_ALL_HOMEFITNESS_APP").getOnPreferenceClickListener());
        RecyclerView list = fragment.getListView();
        // The list is measured and laid out by hand because no window draws it in the test; this
        // gives child views for the check below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Seven adapter items are expected, so adding or removing a preference changes this count.
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 0);
    }

    /** The system's side of playback capture: it registers the capture's audio policy, as the audio service does. */
    @Implements(AudioManager.class)
    public static class ShadowCaptureAudioManager extends ShadowAudioManager {
        /**
         * Calls the policy's setRegistration with a fixed id and returns SUCCESS, so the capture's
         * policy registration succeeds under Robolectric.
         */
        @Implementation
        protected static int registerAudioPolicyStatic(@ClassName("android.media.audiopolicy.AudioPolicy") Object policy) {
            ReflectionHelpers.callInstanceMethod(policy, "setRegistration", ReflectionHelpers.ClassParameter.from(String.class, "capture"));
            return AudioManager.SUCCESS;
        }
    }
}
