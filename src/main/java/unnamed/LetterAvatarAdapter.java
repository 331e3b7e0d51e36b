/*
 * A base for list adapters that draw letter avatars: it cycles a fixed color palette by index and
 * takes a label's first character.
 */
package unnamed;

import android.content.Context;

public abstract class LetterAvatarAdapter<T> extends RecyclerAdapter<T> {

    public static final int[] COLORS = {0xFF2FF837, 0xFF14D5ED, 0xFF87EC13, 0xFF2196F3, 0xFF2CB4F1, 0xFFB40039, 0xFFFFC107, 0xFFD10143, 0xFFFF9800, 0xFFFF5722, 0xFFD91BFA};

    public LetterAvatarAdapter(Context context) {
        super(context);
    }

    public int getColor(int idx) {
        // The index wraps, so 13 with eleven colors picks COLORS[2]. A negative idx gives a
        // negative remainder and fails.
        return COLORS[idx % COLORS.length];
    }

    public String getInitial(String text) {
        // Null or empty text yields an empty string.
        return text != null && text.length() > 0 ? text.substring(0, 1) : "";
    }
}
