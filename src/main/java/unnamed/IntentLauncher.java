/*
 * Pairs a prepared intent with its start options and launches it for any URI, setting that URI as
 * the intent's data first.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class IntentLauncher {

  public final Intent intent;
  public final Bundle options;

  public IntentLauncher(Intent intent, Bundle options) {
    this.intent = intent;
    this.options = options;
  }

  public void launch(Context context, Uri uri) {
    // setData changes the stored intent itself, so each launch replaces the URI left by the
    // previous one.
    intent.setData(uri);
    ContextCompat.startActivity(context, intent, options);
  }
}
