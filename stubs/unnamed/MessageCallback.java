// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): a worker thread's message handler.
package unnamed;

import android.os.Message;

/** Takes each message that arrives on a WorkerThread attached with it. */
public interface MessageCallback {
    void handleMessage(Message message);
}
