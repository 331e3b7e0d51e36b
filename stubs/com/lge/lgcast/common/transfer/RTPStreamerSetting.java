package com.lge.lgcast.common.transfer;

/**
 * Stand-in for the settings of LG's native RTP streamer (LG's cast library is not served).
 */
public class RTPStreamerSetting {
    /** The stream setting: the RTP session's ids and its synchronisation source. */
    public static class StreamSetting {
        public final int videoPayloadType;
        public final int audioPayloadType;
        public final long ssrc;

        public StreamSetting(int videoPayloadType, int audioPayloadType, long ssrc) {
            this.videoPayloadType = videoPayloadType;
            this.audioPayloadType = audioPayloadType;
            this.ssrc = ssrc;
        }
    }
}
