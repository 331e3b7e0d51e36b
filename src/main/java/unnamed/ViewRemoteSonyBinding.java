/*
 * Looks up the five pad controls by id once, at bind time, and keeps them in final fields; the
 * private constructor leaves bind as the only way to build one.
 */
package unnamed;

import android.view.View;

import com.miracast.screen.mirroring.remote.casttotv.R;

/** The d-pad include (view_remote_sony): up, right, down, left and OK. */
public final class ViewRemoteSonyBinding {
    public final View llRemoteSonyUp;
    public final View llRemoteSonyRight;
    public final View llRemoteSonyBottom;
    public final View llRemoteSonyLeft;
    public final View llRemoteSonyOk;

    private ViewRemoteSonyBinding(View pad) {
        // findViewById returns null for an id not found under pad, so a missing control leaves its
        // field null.
        llRemoteSonyUp = pad.findViewById(R.id.ll_remoteSonyUp);
        llRemoteSonyRight = pad.findViewById(R.id.ll_remoteSonyRight);
        llRemoteSonyBottom = pad.findViewById(R.id.ll_remoteSonyBottom);
        llRemoteSonyLeft = pad.findViewById(R.id.ll_remoteSonyLeft);
        llRemoteSonyOk = pad.findViewById(R.id.ll_remoteSonyOk);
    }

    public static ViewRemoteSonyBinding bind(View pad) {
        return new ViewRemoteSonyBinding(pad);
    }
}
