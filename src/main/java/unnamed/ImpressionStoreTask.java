/*
 * RxJava Action whose run only logs a debug message that an impression store write succeeded; one
 * shared INSTANCE.
 */
package unnamed;

import io.reactivex.functions.Action;

public final class ImpressionStoreTask implements Action 
{
public static final ImpressionStoreTask INSTANCE = new ImpressionStoreTask();

        @Override
        public final void run() {
            Logger3.logDebug("Impression store write success");
        }

}
