package unnamed;

import java.util.concurrent.Executor;

/** The executor that runs each task at once on the calling thread. */
public final class ma2 {
    public static final Executor a = Runnable::run;
}
