package com.connectsdk.service;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Stand-in for Connect SDK's DeviceService (the SDK is not served here): one TV service found on
 * the network. Every capability is sent as a command line to the TV at host:port in the protocol
 * of stubs/standin/StandInTv, one TCP connection a command, in the order they were made; each
 * listener gets its result on the main thread.
 */
public class DeviceService implements MediaPlayer, MediaControl, VolumeControl, Launcher, KeyControl, MouseControl,
        TextInputControl, PowerControl, TVControl {
    /** How a TV asks to be paired before it accepts a connection. */
    public enum PairingType { NONE, FIRST_SCREEN, PIN_CODE, MIXED }

    public static final String ANDROID_TV_PORT_PROPERTY = "androidtv.port";

    private final String host;
    private final int port;
    private final String serviceName;
    private final ExecutorService commands = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "connectsdk-service");
        t.setDaemon(true);
        return t;
    });
    private final List<ResponseListener<Object>> playStateListeners = new CopyOnWriteArrayList<>();
    private final List<ResponseListener<Object>> volumeListeners = new CopyOnWriteArrayList<>();

    public DeviceService(String host, int port, String serviceName) {
        this.host = host;
        this.port = port;
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * Where the service listens. An Android TV's remote service is not the stand-in TV's command
     * port: its port is the system property {@value #ANDROID_TV_PORT_PROPERTY} (6466 when unset).
     */
    public ServiceDescription getServiceDescription() {
        if (serviceName.startsWith("AndroidTV")) {
            return new ServiceDescription(Integer.getInteger(ANDROID_TV_PORT_PROPERTY, 6466));
        }
        return new ServiceDescription(port);
    }

    /** Sends one command line and returns the TV's reply line (see StandInTv for both). */
    public String send(String line) throws IOException {
        try (Socket socket = new Socket(host, port)) {
            socket.setSoTimeout(15000);
            PrintWriter out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8);
            out.println(line);
            String reply = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
            if (reply == null) {
                throw new IOException("TV closed the connection");
            }
            return reply;
        }
    }

    /** Sends the line in the background; the listener gets the text after OK, or the reply as an error. */
    public void request(String line, ResponseListener<Object> listener) {
        request(line, listener, payload -> payload);
    }

    private void request(String line, ResponseListener<Object> listener, Function<String, Object> parse) {
        commands.execute(() -> {
            Object result = null;
            ServiceCommandError error = null;
            try {
                String reply = send(line);
                if (reply.equals("OK") || reply.startsWith("OK ")) {
                    result = parse.apply(reply.length() > 2 ? reply.substring(3) : "");
                } else {
                    error = new ServiceCommandError(reply);
                }
            } catch (IOException | RuntimeException e) {
                error = new ServiceCommandError(String.valueOf(e));
            }
            if (listener != null) {
                Object success = result;
                ServiceCommandError failure = error;
                Util.runOnUI(() -> {
                    if (failure == null) {
                        listener.onSuccess(success);
                    } else {
                        listener.onError(failure);
                    }
                });
            }
        });
    }

    /** Passes one result on to every subscriber in the list. */
    private static ResponseListener<Object> toAll(List<ResponseListener<Object>> subscribers) {
        return new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                for (ResponseListener<Object> l : subscribers) {
                    l.onSuccess(object);
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
                for (ResponseListener<Object> l : subscribers) {
                    l.onError(error);
                }
            }
        };
    }

    private static Object state(String payload) {
        return PlayStateStatus.valueOf(payload.split(" ")[0]);
    }

    /** A media command; play-state subscribers then hear the new state. */
    private void control(String line, ResponseListener<Object> listener) {
        request(line, listener);
        if (!playStateListeners.isEmpty()) {
            request("STATE", toAll(playStateListeners), DeviceService::state);
        }
    }

    /** A volume command; volume subscribers then hear the new level. */
    private void volume(String line, ResponseListener<Object> listener) {
        request(line, listener, Float::valueOf);
        if (!volumeListeners.isEmpty()) {
            request("VOLUME", toAll(volumeListeners), Float::valueOf);
        }
    }

    // MediaPlayer

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        // shouldLoop is ignored and the TV gets only the URL, whereas in Connect SDK it asks the
        // TV to repeat the media.
        control("PLAY " + mediaInfo.getUrl(), launched(listener));
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        request("SHOW " + mediaInfo.getUrl(), launched(listener));
    }

    private ResponseListener<Object> launched(LaunchListener listener) {
        return new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                if (listener != null) {
                    listener.onSuccess(new MediaLaunchObject(new LaunchSession(DeviceService.this), DeviceService.this));
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        };
    }

    // MediaControl

    @Override
    public void play(ResponseListener<Object> listener) {
        control("RESUME", listener);
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        control("PAUSE", listener);
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        control("STOP", listener);
    }

    @Override
    public void rewind(ResponseListener<Object> listener) {
        control("REWIND", listener);
    }

    @Override
    public void fastForward(ResponseListener<Object> listener) {
        control("FASTFORWARD", listener);
    }

    @Override
    public void seek(long position, ResponseListener<Object> listener) {
        control("SEEK " + position, listener);
    }

    @Override
    public void getDuration(DurationListener listener) {
        request("STATE", listener, payload -> Long.valueOf(payload.split(" ")[2]));
    }

    @Override
    public void getPosition(PositionListener listener) {
        request("STATE", listener, payload -> Long.valueOf(payload.split(" ")[1]));
    }

    @Override
    public void subscribePlayState(PlayStateListener listener) {
        // Subscribers are never removed and nothing is returned to cancel with, whereas the SDK's
        // subscribePlayState returns a ServiceSubscription whose unsubscribe() stops the updates.
        playStateListeners.add(listener);
        request("STATE", listener, DeviceService::state);
    }

    // VolumeControl

    @Override
    public void getVolume(VolumeListener listener) {
        request("VOLUME", listener, Float::valueOf);
    }

    @Override
    public void subscribeVolume(VolumeListener listener) {
        // As with play state, the subscriber stays for good here, whereas the SDK's
        // subscribeVolume returns a ServiceSubscription to unsubscribe with.
        volumeListeners.add(listener);
        getVolume(listener);
    }

    @Override
    public void setVolume(float volume, ResponseListener<Object> listener) {
        volume("VOLUME " + volume, listener);
    }

    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        volume("VOLUME_UP", listener);
    }

    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        volume("VOLUME_DOWN", listener);
    }

    @Override
    public void setMute(boolean mute, ResponseListener<Object> listener) {
        volume("MUTE " + mute, listener);
    }

    // Launcher

    @Override
    public void getAppList(AppListListener listener) {
        request("APPS", listener, payload -> {
            List<AppInfo> apps = new ArrayList<>();
            String[] parts = payload.split("\t");
            for (int i = 0; i + 1 < parts.length; i += 2) {
                apps.add(new AppInfo(parts[i], parts[i + 1]));
            }
            return apps;
        });
    }

    @Override
    public void launchApp(String appId, ResponseListener<Object> listener) {
        request("LAUNCH " + appId, listener, payload -> new LaunchSession(this));
    }

    // KeyControl, PowerControl, TVControl and TextInputControl: keys by name

    @Override
    public void up(ResponseListener<Object> listener) {
        request("KEY UP", listener);
    }

    @Override
    public void down(ResponseListener<Object> listener) {
        request("KEY DOWN", listener);
    }

    @Override
    public void left(ResponseListener<Object> listener) {
        request("KEY LEFT", listener);
    }

    @Override
    public void right(ResponseListener<Object> listener) {
        request("KEY RIGHT", listener);
    }

    @Override
    public void ok(ResponseListener<Object> listener) {
        request("KEY OK", listener);
    }

    @Override
    public void back(ResponseListener<Object> listener) {
        request("KEY BACK", listener);
    }

    @Override
    public void home(ResponseListener<Object> listener) {
        request("KEY HOME", listener);
    }

    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        request("KEY " + keyCode.name(), listener);
    }

    @Override
    public void powerOff(ResponseListener<Object> listener) {
        request("KEY POWER_OFF", listener);
    }

    @Override
    public void channelUp(ResponseListener<Object> listener) {
        request("KEY CHANNEL_UP", listener);
    }

    @Override
    public void channelDown(ResponseListener<Object> listener) {
        request("KEY CHANNEL_DOWN", listener);
    }

    @Override
    public void set3DEnabled(boolean enabled, ResponseListener<Object> listener) {
        request(enabled ? "KEY 3D_ON" : "KEY 3D_OFF", listener);
    }

    @Override
    public void sendText(String text) {
        request("TEXT " + text, null);
    }

    @Override
    public void sendEnter() {
        request("KEY ENTER", null);
    }

    @Override
    public void sendDelete() {
        request("KEY DELETE", null);
    }

    // MouseControl

    @Override
    public void click() {
        request("CLICK", null);
    }

    @Override
    public void move(double dx, double dy) {
        request(String.format(Locale.US, "MOVE %.1f %.1f", dx, dy), null);
    }

    @Override
    public void scroll(double dx, double dy) {
        request(String.format(Locale.US, "SCROLL %.1f %.1f", dx, dy), null);
    }
}
