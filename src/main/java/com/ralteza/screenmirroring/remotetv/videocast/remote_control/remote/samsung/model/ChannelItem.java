/*
 * A Gson model for one channel or app entry, holding four string fields that are mapped to JSON
 * keys by @SerializedName. It appears as list elements inside SSChannelData.
 */
package com.ralteza.screenmirroring.remotetv.videocast.remote_control.remote.samsung.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ChannelItem {

    @SerializedName("appId")
    private String appId;
    @SerializedName("app_type")
    private String app_type;
    @SerializedName("icon")
    private String icon;
    @SerializedName("name")
    private String name;

    /**
     * Gson can build the object through this no-argument constructor, while the four-argument one
     * fills every field directly in code.
     */
    public ChannelItem() {
    }

    public String getAppId()
    {
        return appId;
    }

    public String getApp_type()
    {
        return app_type;
    }

    public String getIcon()
    {
        return icon;
    }

    public String getName()
    {
        return name;
    }

    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public void setApp_type(String app_type)
    {
        this.app_type = app_type;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public void setName(String name)
    {
        this.name = name;
    }


    public ChannelItem(String appId, String app_type, String icon, String name) {
        this.appId = appId;
        this.app_type = app_type;
        this.icon = icon;
        this.name = name;
    }
}
