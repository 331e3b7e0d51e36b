/*
 * Holds the LiveData that the pick and cast screens read, plus a static single-thread executor the
 * scan tasks run on; the fields stay empty until a task posts to them.
 */
package com.ralteza.screenmirroring.remotetv.videocast.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.MediaScanTask;
import unnamed.VideoItem;
import unnamed.VideoLoadTask;

/**
 * The phone's photos and videos for the pick and cast screens. {@link MediaScanTask} and
 * {@link VideoLoadTask}, run on {@link #executor}, post them from MediaStore; each item carries its
 * album.
 */
public class MainViewModel extends AndroidViewModel {
    /** Runs the MediaStore scans one at a time, off the main thread. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        // One worker for the whole process, shared across instances and by RequestApiViewModel, so
        // scans and searches run in the order they were submitted.
        Thread thread = new Thread(runnable, "media-scan");
        // A daemon thread never keeps the process from exiting.
        thread.setDaemon(true);
        return thread;
    });

    public final Application application;
    /** The phone's photos, newest first. */
    public MutableLiveData<ArrayList<VideoItem>> imageList = new MutableLiveData<>();
    /** The phone's videos, newest first. */
    public MutableLiveData<List<VideoItem>> searchResultsLiveData = new MutableLiveData<>();

    public MainViewModel(Application application) {
        super(application);
        this.application = application;
    }
}
