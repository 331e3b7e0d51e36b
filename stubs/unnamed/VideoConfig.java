// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): the video stream settings.
package unnamed;

/** What the RTP streamer is told about the video: codec, rate, size and buffer. */
public class VideoConfig {
    public int codecType;
    public boolean encrypted;
    public int frameRate;
    public int bitRate;
    public int format;
    public boolean lowLatency;
    public int bufferSize;
    public int width;
    public int height;
}
