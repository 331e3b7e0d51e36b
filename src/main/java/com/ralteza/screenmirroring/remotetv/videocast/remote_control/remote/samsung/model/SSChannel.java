/*
 * The top-level Gson model for a message: the event and from strings plus a nested SSChannelData
 * under the "data" key.
 */
package com.ralteza.screenmirroring.remotetv.videocast.remote_control.remote.samsung.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SSChannel {

    @SerializedName("data")
    private SSChannelData data;
    @SerializedName("event")
    private String event;
    @SerializedName("from")
    private String from;

    public SSChannelData getData() {
        return data;
    }

    public String getEvent() {
        return event;
    }

    public String getFrom() {
        return from;
    }

    public void setData(SSChannelData data) {
        this.data = data;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
