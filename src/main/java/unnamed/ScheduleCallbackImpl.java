package unnamed;

/**
 * The schedule callback {@link ScheduleEventRunnable} is given; it takes no action on the outcome.
 */
public final class ScheduleCallbackImpl implements ScheduleCallback {
}
