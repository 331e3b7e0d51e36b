/*
 * Runs the seek by passing the stored position, narrowed to int, to Analytics.seekTo.
 */
package unnamed;

/** A seek of the video cast screen where no TV media control can seek: it goes to the browser page. */
public final class SeekAction implements Runnable {
    public final long position;

    public SeekAction(long position) {
        this.position = position;
    }

    @Override
    public void run() {
        Analytics.seekTo((int) position);
    }
}
