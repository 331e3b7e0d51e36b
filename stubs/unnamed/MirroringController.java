// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): the running session with the TV.
package unnamed;

/** A mirroring session with the TV: its state, the thread its work runs on and the start it belongs to. */
public class MirroringController {
    public volatile MirroringState state;
    public WorkerThread workerThread;
    public MirroringStarter starter;
}
