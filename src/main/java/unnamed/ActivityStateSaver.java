/*
 * Supplies a SavedStateRegistry with the activity's saved state: each saveState call fills a new
 * Bundle through the AppCompat delegate and returns it.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityStateSaver implements SavedStateRegistry.SavedStateProvider {

    public final AppCompatActivity activity;

    public ActivityStateSaver(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        Bundle savedState = new Bundle();
        activity.getDelegate().onSaveInstanceState(savedState);
        return savedState;
    }
}
