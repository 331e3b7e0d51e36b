// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): the audio stream settings.
package unnamed;

/** What the RTP streamer is told about the audio: codec, its setup bytes, rate and channels. */
public class AudioConfig {
    public int codecType;
    public byte[] codecSpecificData;
    public int sampleRate;
    public int channelCount;
    public boolean encrypted;
    public int format;
    public boolean lowLatency;
}
