package unnamed;

import android.view.View;
import android.widget.TextView;
import com.miracast.screen.mirroring.remote.casttotv.R;

/** The empty-list include: its root and the message. */
public final class EmptyStateBinding {
    public final View root;
    public final TextView messageText;

    public EmptyStateBinding(View root, TextView messageText) {
        this.root = root;
        this.messageText = messageText;
    }

    public static EmptyStateBinding bind(View view) {
        TextView messageText = view.findViewById(R.id.messageText);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: messageText");
        }
        return new EmptyStateBinding(view, messageText);
    }
}
