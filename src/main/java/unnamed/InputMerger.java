package unnamed;

import androidx.work.Data;

import java.util.List;

/**
 * Subclasses combine several WorkData inputs into one WorkData.
 */
public abstract class InputMerger {
    /**
     * Log tag built through Logger2 from the class name.
     */
    public static final String TAG = Logger2.tagWithPrefix("InputMerger");

    public abstract Data merge(List<Data> inputs);
}
