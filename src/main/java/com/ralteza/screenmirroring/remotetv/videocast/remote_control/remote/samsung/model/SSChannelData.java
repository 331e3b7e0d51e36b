/*
 * Wraps the JSON "data" array as a list of ChannelItem for SSChannel.
 */
package com.ralteza.screenmirroring.remotetv.videocast.remote_control.remote.samsung.model;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class SSChannelData {

    @SerializedName("data")
    private List<ChannelItem> dataChannels = new ArrayList<>();

    public List<ChannelItem> getDataChannels()
    {
        // If JSON gives "data": null, Gson stores null over the initializer, and
        // setDataChannels(null) does the same. Returning an empty list in that case spares callers
        // a null check.
        return this.dataChannels == null ? Collections.emptyList() : this.dataChannels;
    }

    public void setDataChannels(ArrayList<ChannelItem> dataChannels)
    {
        this.dataChannels = dataChannels;
    }

}
