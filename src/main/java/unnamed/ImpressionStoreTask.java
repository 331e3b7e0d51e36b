package unnamed;

public final class ImpressionStoreTask implements Task 
{
public static final ImpressionStoreTask INSTANCE = new ImpressionStoreTask();

        @Override
        public final void run() {
            Logger3.logDebug("Impression store write success");
        }

}
