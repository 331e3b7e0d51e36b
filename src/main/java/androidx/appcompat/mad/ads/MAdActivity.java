/*
 * Builds its screen in code from the intent. The "data" extra supplies the cover, title and body,
 * and a close button that finishes the activity stays disabled for "delay" seconds. Creating and
 * destroying the screen report onAdOpened and onAdClosed to NativeAdLoader.sCallbackRelay, one of
 * each per instance.
 */
package androidx.appcompat.mad.ads;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.mad.model.NativeMAdDetails;

import unnamed.ComponentActivity;
import unnamed.NativeAdLoader;

/**
 * Shows one house ad full screen; it can be closed once {@code delay} seconds have passed.
 */
public class MAdActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeMAdDetails data = (NativeMAdDetails) getIntent().getSerializableExtra("data");
        // A missing extra gives 0, so the enable is still posted, just with no wait.
        int delay = getIntent().getIntExtra("delay", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // Without data only the close button is shown, but the open and close reports still go
        // out.
        if (data != null) {
            ImageView cover = new ImageView(this);
            cover.setImageBitmap(BitmapFactory.decodeFile(ComponentActivity.Api19Impl.i0(this, data.cover).getPath()));
            root.addView(cover);
            TextView title = new TextView(this);
            title.setText(data.title);
            root.addView(title);
            TextView body = new TextView(this);
            body.setText(data.body);
            root.addView(body);
        }
        Button close = new Button(this);
        close.setText(android.R.string.cancel);
        close.setEnabled(false);
        close.setOnClickListener(v -> finish());
        // The long literal keeps the product in long; for example, delay 5 posts the enable 5000
        // ms later.
        close.postDelayed(() -> close.setEnabled(true), delay * 1000L);
        root.addView(close);
        setContentView(root);
        NativeAdLoader.sCallbackRelay.onAdOpened();
    }

    @Override
    public void onDestroy() {
        // Pairs with the onAdOpened sent from onCreate.
        NativeAdLoader.sCallbackRelay.onAdClosed();
        super.onDestroy();
    }
}
