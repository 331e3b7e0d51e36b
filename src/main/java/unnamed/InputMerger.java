package unnamed;

import androidx.work.Data;
import androidx.work.Logger;

import java.util.List;

/**
 * Subclasses combine several WorkData inputs into one WorkData.
 */
public abstract class InputMerger {
    /**
     * Log tag built through WorkManager's Logger from the class name.
     */
    public static final String TAG = Logger.tagWithPrefix("InputMerger");

    public abstract Data merge(List<Data> inputs);
}
