/*
 * Stateless show listener, shared through INSTANCE, that opens a bottom sheet dialog at its full
 * height by setting the sheet's peek height to the sheet view's own height.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import androidx.appcompat.app.ExitAdActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public static final BottomSheetShowListener INSTANCE = new BottomSheetShowListener();

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = ExitAdActivity.N;
        // If the dialog is not a BottomSheetDialog, or the parent is not a CoordinatorLayout, the failure is
        // swallowed and the dialog shows unchanged.
        try {
            BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
            // R.id.design_bottom_sheet is the Material library's id for the sheet container; a
            // null lookup leaves the dialog unchanged.
            FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
            if (frameLayout != null) {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) frameLayout.getParent();
                if (coordinatorLayout != null) {
                    // With peek height equal to the view's height, the collapsed state already
                    // shows all of the sheet.
                    BottomSheetBehavior.from(frameLayout).setPeekHeight(frameLayout.getHeight());
                }
            }
        } catch (Throwable ignore) {
        }
    }
}
