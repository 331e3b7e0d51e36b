/*
 * search runs on the shared media executor, so it queues behind scans and earlier searches, and it
 * always posts a list, which is empty when anything fails.
 */
package com.ralteza.screenmirroring.remotetv.videocast.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParser;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import unnamed.ComponentActivity;
import unnamed.VideoItem;

/**
 * Online photo search for the online photo screen. The photo-search service is a setting: the
 * system property {@link #API_PROPERTY} holds its address, asked as {@code ADDRESS?q=QUERY}; it
 * answers {@code {"hits":[{"id":1,"tags":"…","url":"…"}]}}. The found photos, as items whose path
 * is the photo's address, are posted to {@link #devicesLiveData} (empty when nothing is found or
 * no service is set).
 */
public class RequestApiViewModel extends ViewModel {
    public static final String API_PROPERTY = "photos.api";

    /** The found photos; the screen creates it on first use. */
    public MutableLiveData<List<VideoItem>> devicesLiveData;

    public void search(String query) {
        // devicesLiveData must be set before the task runs; it is read outside the try, so a null
        // there throws on the worker thread.
        MainViewModel.executor.execute(() -> {
            List<VideoItem> photos = new ArrayList<>();
            try {
                String api = System.getProperty(API_PROPERTY);
                String body = api == null ? null
                        : ComponentActivity.Api19Impl.Y(api + "?q=" + URLEncoder.encode(query, "UTF-8"), null);
                if (body != null) {
                    for (Object entry : JsonParser.object().from(body).getArray("hits")) {
                        JsonObject hit = (JsonObject) entry;
                        String url = hit.getString("url");
                        // The photo's URL fills both path fields, and a hit without tags gets "".
                        photos.add(new VideoItem(hit.getInt("id"), hit.getString("tags", ""), url, url, 0, -1, "online", 0));
                    }
                }
            } catch (Throwable ignored) {
                // an unreadable answer shows as nothing found
            }
            // postValue is used because this runs on the worker thread; searches finish in order,
            // so the last one asked posts the last value.
            devicesLiveData.postValue(photos);
        });
    }
}
