/*
 * Wraps one AlertDialog and forwards show, cancel and dismiss to it, while the nested Builder
 * mirrors AlertDialog.Builder call by call and wraps whatever it creates. The static dismiss is
 * meant for handles that may be null or no longer showing: it checks first and swallows whatever
 * dismissing throws, so callers need no guard of their own.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * An AlertDialog handle that is safe to dismiss when it may already be gone or never made.
 */
public class WeakAlertDialog implements DialogInterface {
    /**
     * Set once and never replaced; the static dismiss calls isShowing on it, so it must hold a
     * real dialog.
     */
    public final AlertDialog dialog;

    public WeakAlertDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    /** Dismisses the dialog if there is one and it is showing. */
    public static void dismiss(WeakAlertDialog weakDialog) {
        // A null handle or a dialog that isn't showing is left alone; only a showing one is
        // dismissed, and any Throwable that call raises is dropped, so the caller never sees a
        // failure here.
        if (weakDialog != null && weakDialog.dialog.isShowing()) {
            try {
                weakDialog.dialog.dismiss();
            } catch (Throwable ignored) {
            }
        }
    }

    /** Builds the dialog as {@link AlertDialog.Builder} does. */
    public static class Builder {
        /**
         * Every setter forwards to this builder and returns this wrapper, so calls chain just as
         * they do on AlertDialog.Builder.
         */
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder(Context context, int theme) {
            builder = new AlertDialog.Builder(context, theme);
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setTitle(int title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setMessage(int message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setView(View view) {
            builder.setView(view);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            builder.setOnDismissListener(listener);
            return this;
        }

        public WeakAlertDialog create() {
            return new WeakAlertDialog(builder.create());
        }

        /**
         * Creates a new dialog on every call, shows it, and returns the handle for a later
         * dismiss.
         */
        public WeakAlertDialog show() {
            WeakAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
