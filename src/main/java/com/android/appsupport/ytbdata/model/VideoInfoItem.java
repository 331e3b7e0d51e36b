/*
 * An immutable row of a result page; getters exist only for title, videoId and duration, while
 * uploader, live and viewCount are read as public fields.
 */
package com.android.appsupport.ytbdata.model;

/**
 * One video of a search result page: what the list shows (title, duration, thumbnail by id) and
 * the id the watch page is asked for. Duration is in seconds, 0 for live videos.
 */
public class VideoInfoItem {
    public final String title;
    public final String videoId;
    public final String uploader;
    public final boolean live;
    public final long viewCount;
    /**
     * In seconds, so 125 stands for 2 min 5 s.
     */
    public final long duration;

    public VideoInfoItem(String title, String videoId, String uploader, boolean live, long viewCount, long duration) {
        this.title = title;
        this.videoId = videoId;
        this.uploader = uploader;
        this.live = live;
        this.viewCount = viewCount;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }

    public long getDuration() {
        return duration;
    }
}
