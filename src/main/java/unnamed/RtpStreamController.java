/*
 * Holds video, audio and device settings and builds an RTP stream from them. open rejects missing
 * settings, then takes the streamer from a static field of RTPStreamer. It passes it the context,
 * a stream setting with the given ssrc, the video config and address, the audio config and
 * address, and the device profile in that order. It then starts two async tasks.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.lge.lgcast.common.transfer.RTPStreamer;
import com.lge.lgcast.common.transfer.RTPStreamerSetting;

public class RtpStreamController {
    public VideoConfig videoConfig;
    public AudioConfig audioConfig;
    public DeviceProfile deviceProfile;
    public Handler workerHandler;
    public Handler mainHandler;
    public RTPStreamer streamer;
    /** Threads that hand the captured audio and video to the streamer, and the AudioCast thread for host events. */
    public final WorkerThread audioOutput = new WorkerThread("Audio Output");
    public final WorkerThread videoOutput = new WorkerThread("Video Output");
    public WorkerThread workerThread;

    public void open(Context context, long ssrc, String ip, int videoPort, int audioPort) throws Exception {
       AppUtils.logf("open (ssrc=%d, ip=%s, videoPort=%d, audioPort=%d)", ssrc, ip, videoPort, audioPort);
        // All three configs must be set before open; otherwise a plain Exception is thrown before
        // the streamer field is touched.
        if (this.videoConfig == null || this.audioConfig == null || this.deviceProfile == null) {
            throw new Exception("Invalid configuration");
        }

        streamer = RTPStreamer.a;
        streamer.a(context);
        streamer.b = new RTPStreamerSetting.StreamSetting(1, 3, ssrc);

        streamer.f(videoConfig);
        streamer.g(ip, videoPort);

        streamer.c(audioConfig);
        streamer.d(ip, audioPort);

        streamer.e(deviceProfile);

        streamer.h();

        // Both tasks receive this controller and run through AppUtils.runAsync only after every
        // setting above has been applied.
        AppUtils.runAsync( new StreamStartTask(this));
        AppUtils.runAsync( new StreamWatchTask(this));
    }
}
