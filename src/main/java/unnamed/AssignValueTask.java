package unnamed;

/**
 * Stores the given value into the target holder when run.
 */
public class AssignValueTask implements Runnable {
    public final ValueHolder.Ref target;
    public final Object value;

    public AssignValueTask(ValueHolder.Ref target, Object value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        // Writes the value captured at construction, not one read at run time.
        target.value = value;
    }
}
