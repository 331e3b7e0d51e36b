/*
 * Non-cancelable dialog fragment that shows a loading page with a seconds countdown and dismisses
 * itself once countdownMillis has passed. Every show variant shows the fragment first and then
 * calls startCountdown, which posts dismissRunnable to the main-thread handler and starts a
 * one-second timer. dismiss, whether from that runnable or from a caller, cancels the pending
 * runnable and ignores repeat calls once onDismiss has set the flag. It hands the fragment to the
 * listener at most once.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.miracast.screen.mirroring.remote.casttotv.R;

public class CountdownAdDialog extends DialogFragment {
    public DismissCallback dismissListener;
    public long countdownMillis;
    public TextView countdownView;
    public CountDownTimer countdownTimer;
    public boolean dismissed = false;
    /**
     * Bound to the main looper, so the delayed dismissal runs on the UI thread whichever thread
     * started the countdown.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int requestCode = -1;
    public final Runnable dismissRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            CountdownAdDialog.this.dismiss();
        }
    };

    /**
     * Declares no methods. dismiss casts the listener to AdDismissHandler, so any other
     * implementation fails there with ClassCastException.
     */
    public interface DismissCallback {
    }

    @Override
    public void dismiss() {
        // Removed first so that a dismissal arriving before the timeout also cancels the scheduled
        // one.
        this.handler.removeCallbacks(this.dismissRunnable);
        if (this.dismissed) {
            return;
        }
        try {
            super.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        DismissCallback dismissCallback = this.dismissListener;
        if (dismissCallback != null) {
            ((AdDismissHandler) dismissCallback).onDismiss(this);
            // Cleared after the call so that a later dismiss cannot notify a second time.
            this.dismissListener = null;
        }
    }

    // Schedules the automatic dismissal and starts the visible countdown.
    public final void startCountdown() {
        // A countdown of zero or less, the default, schedules nothing, so the dialog stays until
        // it is dismissed from outside.
        if (this.countdownMillis > 0) {
            // Removing before posting keeps a single pending dismissal if show is called again.
            this.handler.removeCallbacks(this.dismissRunnable);
            this.handler.postDelayed(this.dismissRunnable, this.countdownMillis);
            this.countdownTimer = new LoadingCountdownTimer(this, this.countdownMillis, 1000L);
            this.countdownTimer.start();
        }
    }

    public void updateCountdownText(long millis) {
        TextView textView = this.countdownView;
        if (textView != null) {
            try {
                if (millis <= 0) {
                    textView.setText(R.string.ap_label_ad_loading);
                    return;
                }
                // Whole seconds come from integer division, so 4500 ms shows the label followed by
                // " (4s)".
                this.countdownView.setText(getText(R.string.ap_label_ad_loading) + " (" + (millis / 1000) + "s)");
            } catch (Throwable unused) {
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        onCreateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog and the fragment are both made non-cancelable, so back presses and outside
        // touches cannot close it.
        onCreateDialog.setCanceledOnTouchOutside(false);
        onCreateDialog.setCancelable(false);
        setCancelable(false);
        return onCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.ap_ad_loading_page, viewGroup, false);
        this.countdownView = inflate.findViewById(R.id.ap_loading_ad);
        return inflate;
    }

    @Override
    public void onDestroy() {
        // With the listener dropped, a dismiss that arrives after destruction notifies nobody.
        this.dismissListener = null;
        CountDownTimer countDownTimer = this.countdownTimer;
        if (countDownTimer != null) {
            try {
                countDownTimer.cancel();
            } catch (Throwable unused) {
            }
            this.countdownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Set after the framework callback so that later dismiss calls return early.
        this.dismissed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public int show(FragmentTransaction fragmentTransaction, String str) {
        int show = super.show(fragmentTransaction, str);
        startCountdown();
        return show;
    }

    @Override
    public void showNow(FragmentManager fragmentManager, String str) {
        super.showNow(fragmentManager, str);
        startCountdown();
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
        startCountdown();
    }
}
