/*
 * Polls a condition until it holds, and fails the test with "timed out" once more than 10000 ms
 * have passed.
 */
package host;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * The tests' one wait for what a stand-in TV or server does on its own threads: the main looper runs its posted work
 * meanwhile, since the app hands results back on it. Ten seconds at most.
 */
public final class Waits {

    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any sleep, so one that already holds returns at once.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Idling before each sleep runs callbacks posted to the main looper; a condition that
            // depends on them would otherwise never turn true.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
