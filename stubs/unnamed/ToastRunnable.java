// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): a toast shown from another thread.
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Shows a formatted toast; posted to the main looper by code running elsewhere. */
public final class ToastRunnable implements Runnable {
    public final Context context;
    public final String format;
    public final Object[] args;
    public final int duration;

    public ToastRunnable(Context context, String format, Object[] args, int duration) {
        this.context = context;
        this.format = format;
        this.args = args;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast.makeText(context, Logger3.format(format, args), duration).show();
    }
}
