package com.lge.lgcast.common.transfer;

/**
 * Stand-in for the stream setting of LG's native RTP streamer (LG's cast library is not served):
 * the RTP session's ids and its synchronisation source.
 */
public class RTPStreamerSetting$StreamSetting {
    public final int videoPayloadType;
    public final int audioPayloadType;
    public final long ssrc;

    public RTPStreamerSetting$StreamSetting(int videoPayloadType, int audioPayloadType, long ssrc) {
        this.videoPayloadType = videoPayloadType;
        this.audioPayloadType = audioPayloadType;
        this.ssrc = ssrc;
    }
}
