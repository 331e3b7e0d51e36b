package com.lge.lgcast.common.transfer;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AudioConfig;
import unnamed.DeviceProfile;
import unnamed.VideoConfig;

/**
 * Stand-in for LG's native RTP streamer (LG's cast library and its native code are not served).
 * It sends nothing: it keeps the settings it is given, whether it runs, and the frames handed to it,
 * so a test can read what would have gone to the TV.
 */
public class RTPStreamer {
    /** The one streamer. */
    public static final RTPStreamer a = new RTPStreamer();

    /** One frame or message handed to the streamer. */
    public static class Frame {
        public final int type;
        public final long timestamp;
        public final byte[] data;

        Frame(int type, long timestamp, byte[] data) {
            this.type = type;
            this.timestamp = timestamp;
            this.data = data;
        }
    }

    public RTPStreamerSetting.StreamSetting b;
    public Context context;
    public VideoConfig videoConfig;
    public AudioConfig audioConfig;
    public DeviceProfile deviceProfile;
    public String videoIp;
    public int videoPort;
    public String audioIp;
    public int audioPort;
    public volatile boolean started;
    public int masterKeyUpdates;
    public final List<Frame> frames = Collections.synchronizedList(new ArrayList<>());

    /** Initialises the streamer for a new session: settings and frames of the last one are dropped. */
    public synchronized void a(Context context) {
        this.context = context.getApplicationContext();
        b = null;
        videoConfig = null;
        audioConfig = null;
        deviceProfile = null;
        frames.clear();
        masterKeyUpdates = 0;
    }

    public synchronized void c(AudioConfig config) {
        audioConfig = config;
    }

    public synchronized void d(String ip, int port) {
        audioIp = ip;
        audioPort = port;
    }

    public synchronized void e(DeviceProfile profile) {
        deviceProfile = profile;
    }

    public synchronized void f(VideoConfig config) {
        videoConfig = config;
    }

    public synchronized void g(String ip, int port) {
        videoIp = ip;
        videoPort = port;
    }

    /** Starts streaming with the settings given. */
    public synchronized void h() {
        started = true;
    }

    /** Keeps one frame while the streamer runs: type 0 video, 1 audio, 2 a message from the phone. */
    public void send(int type, long timestamp, byte[] data) {
        if (started) {
            frames.add(new Frame(type, timestamp, data));
        }
    }

    public synchronized void nativeUpdateMasterKey() {
        masterKeyUpdates++;
    }

    /** Stops streaming; the settings and frames stay readable. */
    public synchronized void release() {
        started = false;
    }
}
