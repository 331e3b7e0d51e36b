/*
 * Runs one request against a mirroring service: it reads the intent's action and either stops the
 * service or brings up a mirroring session. A stop releases the service at once and finishes
 * through a task posted 200 ms later. A start goes to the foreground, starts the accessibility
 * service, builds the session that tracks the front activity and screen offsets, installs the
 * screen, accessibility and volume watchers, mutes music, and then either sets up a session to a
 * preferences address or opens a TV connection. The same MirroringStarter either begins capture at
 * once or is stored on the TV connection.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.WebOSTVService;
import com.lge.lgcast.screenmirroring.service.MirroringService;
import com.lge.lgcast.screenmirroring.uibc.UibcAccessibilityService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MirroringActionHandler implements Runnable {

    public final MirroringService service;

    public final Intent intent;

    public MirroringActionHandler(MirroringService service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public final void run() {
        // Fails at once with NullPointerException if built without a service.
        Objects.requireNonNull(service);
        String action = "unknown";
        if (intent != null) {
            action = intent.getAction();
        }
        // A null intent and an intent without an action both end up as "unknown", which matches no
        // branch.
        if (action == null) {
            action = "unknown";
        }
        // 65535 means no match; the hash is checked first and equals confirms it, since different
        // strings can share a hash.
        char actionIndex = 65535;
        int hashCode = action.hashCode();
        if (hashCode != -679998156) {
            if (hashCode != 7643540) {
                if (hashCode == 516236496 && action.equals("MirroringServiceIF:ACTION_STOP_REQUEST")) {
                    actionIndex = 2;
                }
            } else if (action.equals("MirroringServiceIF:ACTION_START_REQUEST")) {
                actionIndex = 1;
            }
        } else if (action.equals("MirroringServiceIF:ACTION_STOP_BY_NOTIFICATION")) {
            actionIndex = 0;
        }
        // Stop by notification: release first, then finish in StopByNotificationTask after 200 ms.
        if (actionIndex == 0) {
            service.release();
            Logger3.postDelayed(new StopByNotificationTask(service), 200L);
        } else if (actionIndex == 1) {
            MirroringStarter mirroringStarter = new MirroringStarter(service, intent);
            Logger3.logCall("initializeService");
            // Only checks that the test mode manager exists; the debug flag itself comes from
            // default preferences and is on unless stored as false.
            Objects.requireNonNull(TestModeManager.getInstance());
            Logger3.debugEnabled = PreferenceManager.getDefaultSharedPreferences(service).getBoolean("SM_KEY_SHOW_DEBUG_LOG", true);
            // Goes foreground as a media projection service before any capture or connection is
            // set up.
            service.startForeground(4660, Logger3.buildNotification(service), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
            service.startService(new Intent(service, UibcAccessibilityService.class).setAction("AccessibilityService:START_SERVICE"));
            // A fresh UibcSession replaces any earlier one on the service; its lifecycle callbacks
            // are registered before the current activity is looked up, so later resumes and pauses
            // keep it current.
            service.uibcSession = new UibcSession(service.getApplication());
            UibcSession uibcSession = service.uibcSession;
            Logger3.logCall("create");
            uibcSession.application.registerActivityLifecycleCallbacks(uibcSession.lifecycleCallbacks);
            Object current;
            // Look up the first activity that is not paused through ActivityThread's internal records.
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                current = activityThreadClass.getMethod("currentActivityThread").invoke(null);
                Field declaredField = activityThreadClass.getDeclaredField("mActivities");
                declaredField.setAccessible(true);
                Map map = (Map) declaredField.get(current);
                if (map != null) {
                    // current first holds the ActivityThread, then is replaced by the first record
                    // with paused false in the map's iteration order, or by null when the map is
                    // null, holds no such record, or any reflective step throws.
                    Iterator it = map.values().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            Class<?> cls = next.getClass();
                            Field declaredField2 = cls.getDeclaredField("paused");
                            declaredField2.setAccessible(true);
                            if (!declaredField2.getBoolean(next)) {
                                Field declaredField3 = cls.getDeclaredField("activity");
                                declaredField3.setAccessible(true);
                                current = (Activity) declaredField3.get(next);
                                break;
                            }
                        } else {
                            current = null;
                            break;
                        }
                    }
                } else {
                    current = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                current = null;
            }
            uibcSession.currentActivity = (Activity) current;
            uibcSession.screenScaler = new ScreenScaler(uibcSession.application, 1920, 1080);
            // Without an unpaused activity the service's own configuration gives the orientation;
            // the lifecycle callbacks set the activity at its next resume.
            int orientation = (uibcSession.currentActivity != null ? uibcSession.currentActivity : service).getResources().getConfiguration().orientation;
            // Both the scaler's construction and setSize use 1920 by 1080; the offsets reset to
            // zero before the inset below is applied.
            uibcSession.screenScaler.setSize(1920, 1080);
            uibcSession.offsetX = 0;
            uibcSession.offsetY = 0;
            Activity activity = uibcSession.currentActivity;
            Rect rect;
            if (activity != null) {
                rect = new Rect();
                // The visible display frame leaves out the area covered by system bars, so its
                // left or top gives the inset used below.
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            } else {
                rect = null;
            }
            // Only one inset is kept: the left edge
            // in landscape, or the top edge in portrait. For example, a portrait frame with top 63
            // gives offsetY = 63 and offsetX = 0.
            if (rect != null && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                uibcSession.offsetX = rect.left;
            } else if (rect != null && orientation == Configuration.ORIENTATION_PORTRAIT) {
                uibcSession.offsetY = rect.top;
            }
            // dispatcherThread is static, so a new start replaces the one dispatcher thread shared
            // by every session.
            UibcSession.dispatcherThread = new WorkerThread("UibcActivityDispatcher Handler");
            UibcSession.dispatcherThread.launchWith(new UibcDispatchTask(uibcSession));
            PollingMonitor pollingMonitor = new PollingMonitor(service);
            service.pollingMonitor = pollingMonitor;
            // Before Android 11 the poll task runs at once and then every 1000 ms; on newer
            // versions the monitor is created but never polls here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                pollingMonitor.pollTask = Logger3.schedule(new PollTask(pollingMonitor), 0L, 1000L);
            }
            SystemStateMonitor systemStateMonitor = new SystemStateMonitor(service);
            service.systemStateMonitor = systemStateMonitor;
            MirroringServiceHolder serviceHolder = new MirroringServiceHolder(service);
            // The screen receiver gets a holder of the service rather than the service itself and
            // hears screen on and off.
            systemStateMonitor.screenReceiver = new ScreenStateReceiver(serviceHolder);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.SCREEN_ON");
            intentFilter.addAction("android.intent.action.SCREEN_OFF");
            systemStateMonitor.context.registerReceiver(systemStateMonitor.screenReceiver, intentFilter);
            SystemStateMonitor stateMonitor = service.systemStateMonitor;
            AccessibilityChangeListener accessibilityChangeListener = new AccessibilityChangeListener(service);
            Objects.requireNonNull(stateMonitor);
            AccessibilitySettingsObserver settingsObserver = new AccessibilitySettingsObserver(stateMonitor, new Handler(Looper.getMainLooper()), accessibilityChangeListener);
            stateMonitor.accessibilityObserver = settingsObserver;
            // The observer runs on the main looper when the list of enabled accessibility services
            // changes; false means child URIs are not watched.
            stateMonitor.context.getContentResolver().registerContentObserver(Settings.Secure.getUriFor("enabled_accessibility_services"), false, stateMonitor.accessibilityObserver);
            VolumeMuter volumeMuter = new VolumeMuter(service);
            service.volumeMuter = volumeMuter;
            Logger3.logCall("startMute");
            // The volume is saved before muting so it can be restored.
            volumeMuter.savedVolume = volumeMuter.getVolume();
            // Music volume is lowered to 0 only when above 0, with the volume UI shown; a volume
            // already at 0 is saved as is.
            if (volumeMuter.getVolume() > 0) {
                volumeMuter.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_SHOW_UI);
            }
            VolumeChangeReceiver volumeReceiver = (VolumeChangeReceiver) (volumeMuter.volumeReceiver = new VolumeChangeReceiver(volumeMuter));
            volumeMuter.context.registerReceiver(volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
            volumeMuter.muted.set(true);
            Logger3.logCall("openTvConnection");
            Objects.requireNonNull(TestModeManager.getInstance());
            // The PC player preference, off by default, sends the session to the address and ports
            // stored in preferences instead of finding a TV.
            if (PreferenceManager.getDefaultSharedPreferences(service).getBoolean("SM_KEY_USE_PC_PLAYER", false)) {
                SessionConfig sessionConfig = new SessionConfig();
                Objects.requireNonNull(TestModeManager.getInstance());
                sessionConfig.ipAddress = PreferenceManager.getDefaultSharedPreferences(service).getString("SM_KEY_PC_IP_ADDRESS", "0.0.0.0");
                Objects.requireNonNull(TestModeManager.getInstance());
                // Ports default to 5000 and 5002; a stored value that is not a number throws
                // NumberFormatException out of run.
                sessionConfig.videoPort = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(service).getString("SM_KEY_PC_VIDEO_PORT", String.valueOf(5000)));
                Objects.requireNonNull(TestModeManager.getInstance());
                sessionConfig.audioPort = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(service).getString("SM_KEY_PC_AUDIO_PORT", String.valueOf(5002)));
                // Landscape is 1920 by 1080 and portrait the same sizes swapped.
                sessionConfig.videoWidth = 1920;
                sessionConfig.videoHeight = 1080;
                sessionConfig.portraitWidth = 1080;
                sessionConfig.portraitHeight = 1920;
                service.sessionConfig = sessionConfig;
                SecurityConfig securityConfig = service.securityConfig = new SecurityConfig();
                byte[] key = KeyData.KEY;
                ArrayList keyEntries = new ArrayList();
                keyEntries.clear();
                // Builds two entries with key ids 1 and 2; both refer to the same KeyData.KEY
                // array.
                for (int index = 0; index < 2; index++) {
                    KeyEntry keyEntry = new KeyEntry();
                    keyEntry.keyId = new byte[]{(byte) (index + 1)};
                    keyEntry.key = key;
                    keyEntry.tag = "unused";
                    keyEntry.note = "unused";
                    keyEntries.add(keyEntry);
                }
                securityConfig.keys = keyEntries;
                // Capture starts directly on this path, with no TV connection made.
                mirroringStarter.startCapture();
            } else {
                TvConnection tvConnection = new TvConnection();
                service.tvConnection = tvConnection;
                String deviceAddress = null;
                if (intent != null) {
                    deviceAddress = intent.getStringExtra("MirroringServiceIF:EXTRA_DEVICE_ADDRESS");
                }
                Logger3.logCall("prepareConnection");
                // The state is set to STARTING and the three worker threads are launched before
                // the device is looked up, so they already run when a lookup failure reaches
                // onError.
                tvConnection.state = MirroringState.STARTING;
                try {
                    tvConnection.connectionThread = new WorkerThread("Connection Handler");
                    tvConnection.connectionThread.launch();
                    tvConnection.uibcRecvThread = new WorkerThread("TV UIBC Recv Handler");
                    tvConnection.uibcRecvThread.launch();
                    tvConnection.commonRecvThread = new WorkerThread("TV Common Recv Handler");
                    tvConnection.commonRecvThread.launch();
                    tvConnection.starter = mirroringStarter;
                    ConnectableDevice connectableDevice = null;
                    if (deviceAddress != null) {
                        // Picks the first discovered device whose IP address equals the extra and
                        // that has the LGCast.Any capability; a null address skips the search.
                        for (ConnectableDevice candidate : DiscoveryManager.getInstance().getAllDevices().values()) {
                            if (deviceAddress.equals(candidate.getIpAddress()) && candidate.hasCapability("LGCast.Any")) {
                                connectableDevice = candidate;
                                break;
                            }
                        }
                        if (connectableDevice == null) {
                            Logger3.info("cannot find device (%s)", deviceAddress);
                        }
                    }
                    tvConnection.device = connectableDevice;
                    // A missing device or a device without a webOS TV service throws, and the
                    // catch below logs the stack trace at error priority 6 and passes the message
                    // to onError.
                    if (connectableDevice == null) {
                        throw new Exception("invalid connectable device");
                    }
                    if ((tvConnection.tvService = (WebOSTVService) connectableDevice.getServiceByName("webOS TV")) == null) {
                        throw new Exception("Invalid TV Service");
                    }
                    // The listener is added before connecting so tvConnection hears the device's
                    // connection events.
                    tvConnection.device.addListener(tvConnection);
                    // An already connected device gets ConnectTask posted to the connection
                    // thread; if that thread's handler is still null the task is dropped.
                    if (tvConnection.device.isConnected()) {
                        WorkerThread connectionThread = tvConnection.connectionThread;
                        ConnectTask connectTask = new ConnectTask(tvConnection);
                        Handler handler = connectionThread.handler;
                        if (handler != null) {
                            handler.post(connectTask);
                        }
                    } else {
                        tvConnection.device.connect();
                    }
                } catch (Exception e2) {
                    Logger3.log(6, Log.getStackTraceString(e2));
                    tvConnection.onError(e2.getMessage());
                }
            }
        } else if (actionIndex == 2) {
            // A stop request follows the notification stop but finishes in StopRequestTask.
            service.release();
            Logger3.postDelayed(new StopRequestTask(service), 200L);
        }
    }
}
