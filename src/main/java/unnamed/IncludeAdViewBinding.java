/*
 * Finds the ad slot of an included layout and keeps a reference to it.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.mad.widget.FrameAdLayout;

import com.miracast.screen.mirroring.remote.casttotv.R;

/**
 * Binding of the included ad slot (layout include_ad_view).
 */
public class IncludeAdViewBinding {
    public final FrameAdLayout frameAdLayout;

    public IncludeAdViewBinding(FrameAdLayout frameAdLayout) {
        this.frameAdLayout = frameAdLayout;
    }

    public static IncludeAdViewBinding bind(View view) {
        // The view passed in may be the slot itself, when the include's root is the slot, or a
        // parent to search by id. A missing slot throws right at bind, naming the id, rather than
        // failing at first use.
        FrameAdLayout slot = view instanceof FrameAdLayout ? (FrameAdLayout) view : view.findViewById(R.id.parent_ad_view);
        if (slot == null) throw new NullPointerException("Missing required view with ID: parent_ad_view");
        return new IncludeAdViewBinding(slot);
    }
}
