/*
 * Holds references to the views of the in-app billing screen as final fields, set once by the
 * constructor from views the caller has already found. Nothing is looked up or inflated here. The
 * binding only carries the references, so the screen can reach the three option rows with their
 * backgrounds, state icons and labels, the close icon and the terms text.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of activity_inapp_billing. The constructor takes every view of the layout, as the
 * screen finds them; only those the screen reads back are kept.
 */
public final class ActivityInAppBillingBinding {
    public final View bgBtnLifeTime;
    public final View bgBtnMonth;
    public final View bgBtnYear;
    public final ConstraintLayout btnLifeTime;
    public final ConstraintLayout btnSubMonth;
    public final ConstraintLayout btnSubYear;
    public final ImageView imgCancel;
    public final ImageView imgStateMonth;
    public final ImageView imgStateOneTime;
    public final ImageView imgStateYear;
    public final TextView tvMonth;
    public final TextView tvOneTime;
    public final TextView tvTerms;
    public final TextView tvYear;

    /**
     * Arguments are positional, and many share a type: three View, three ConstraintLayout and a
     * long run of TextView. A call that swaps two of them still compiles but wires the wrong view
     * into a field. The parameters root, includeBackground, ivToolbar, text and the three tv*2
     * labels are accepted but never stored, so reaching one of them means adding a field and
     * assigning it here.
     */
    public ActivityInAppBillingBinding(FrameLayout root, View bgBtnLifeTime, View bgBtnMonth, View bgBtnYear,
            ConstraintLayout btnLifeTime, ConstraintLayout btnSubMonth, ConstraintLayout btnSubYear, ImageView imgCancel,
            ImageView imgStateMonth, ImageView imgStateOneTime, ImageView imgStateYear, IncludeBackgroundBinding includeBackground,
            Toolbar ivToolbar, TextView text, TextView tvMonth, TextView tvMonth2, TextView tvOneTime, TextView tvOneTime2,
            TextView tvTerms, TextView tvYear, TextView tvYear2) {
        this.bgBtnLifeTime = bgBtnLifeTime;
        this.bgBtnMonth = bgBtnMonth;
        this.bgBtnYear = bgBtnYear;
        this.btnLifeTime = btnLifeTime;
        this.btnSubMonth = btnSubMonth;
        this.btnSubYear = btnSubYear;
        this.imgCancel = imgCancel;
        this.imgStateMonth = imgStateMonth;
        this.imgStateOneTime = imgStateOneTime;
        this.imgStateYear = imgStateYear;
        this.tvMonth = tvMonth;
        this.tvOneTime = tvOneTime;
        this.tvTerms = tvTerms;
        this.tvYear = tvYear;
    }
}
