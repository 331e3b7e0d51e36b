package unnamed;

import java.util.List;

/**
 * Subclasses combine several WorkData inputs into one WorkData.
 */
public abstract class InputMerger {
    /**
     * Log tag built through Logger2 from the class name.
     */
    public static final String TAG = Logger2.tag("InputMerger");

    public abstract WorkData merge(List<WorkData> inputs);
}
