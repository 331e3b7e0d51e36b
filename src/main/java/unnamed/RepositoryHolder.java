/*
 * Holds three LiveData slots in a lazily created instance.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * The values the screens hand to one another across activities: picked online photos, the links
 * of an online video, and the link chosen to cast. One instance serves the whole process, because
 * one activity sets them and another reads them.
 */
public class RepositoryHolder {
    public static volatile RepositoryHolder instance;

    /**
     * Holds a whole list of VideoItem values, and observers see each new list as it is set.
     */
    public final MutableLiveData<List<VideoItem>> devicesLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<VideoLink>> actionsLiveData = new MutableLiveData<>();
    /**
     * Holds a single VideoLink, while actionsLiveData holds a list of them.
     */
    public final MutableLiveData<VideoLink> actionLiveData = new MutableLiveData<>();

    /**
     * Double-checked locking: instance is volatile, so the unlocked first check sees a fully built
     * object, and the lock keeps two threads from each creating one.
     */
    public static RepositoryHolder getInstance() {
        if (instance == null) {
            synchronized (RepositoryHolder.class) {
                if (instance == null) {
                    instance = new RepositoryHolder();
                }
            }
        }
        return instance;
    }
}
