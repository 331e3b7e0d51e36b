/*
 * Provides a static hook that takes a timestamp searcher and returns without acting.
 */
package unnamed;

public final class FrameListenerHelper {
        public static void handleFrame(BinarySearchSeeker.TimestampSearcher timestampSearcher) {
        }
}
