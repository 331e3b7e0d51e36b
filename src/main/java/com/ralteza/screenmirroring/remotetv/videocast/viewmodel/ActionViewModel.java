/*
 * Holds no data of its own: each field is the very LiveData that the RepositoryHolder singleton
 * owns, so the values outlive every ViewModel instance, and clearing one ViewModel clears none of
 * them.
 */
package com.ralteza.screenmirroring.remotetv.videocast.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import unnamed.VideoLink;
import unnamed.RepositoryHolder;
import unnamed.VideoItem;

/**
 * The screens' view of {@link RepositoryHolder}: whichever activity asks for it gets the same
 * process-wide values, so what the search screen sets the cast screen reads.
 */
public class ActionViewModel extends ViewModel {
    /** Picked online photos. */
    public final MutableLiveData<List<VideoItem>> devicesLiveData;
    /** The links of an online video. */
    public final MutableLiveData<List<VideoLink>> actionsLiveData;
    /** The link chosen to cast. */
    public final MutableLiveData<VideoLink> actionLiveData;

    /**
     * Reads the singleton at construction, so all instances share the same three objects.
     */
    public ActionViewModel() {
        RepositoryHolder holder = RepositoryHolder.getInstance();
        devicesLiveData = holder.devicesLiveData;
        actionsLiveData = holder.actionsLiveData;
        actionLiveData = holder.actionLiveData;
    }
}
