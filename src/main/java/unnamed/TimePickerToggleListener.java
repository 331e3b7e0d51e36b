/*
 * Toggle-group listener that holds a view. On every checked change it only requires that view to
 * be non-null, throwing NullPointerException otherwise, and it ignores the group, id and checked
 * state.
 */
package unnamed;

import android.view.View;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Objects;

public class TimePickerToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public final View timePickerView;

    public TimePickerToggleListener(View timePickerView) {
        this.timePickerView = timePickerView;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        Objects.requireNonNull(timePickerView);
    }
}
