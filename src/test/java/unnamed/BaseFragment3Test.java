/*
 * Checks BaseFragment3 on a fragment added to a real Robolectric activity. An action callback runs
 * at once with AdNetwork NONE. Work posted to the main thread runs while the fragment is added,
 * and is dropped if the fragment is removed before the looper reaches it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** BaseFragment3 runs a screen's actions and its main-thread work only while the screen is there. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragment3Test {
    private final List<String> done = new ArrayList<>();

    /**
     * Sets the activity up through resume and adds the fragment with commitNow, so it is attached
     * before the test's first call.
     */
    private BaseFragment3 addedFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseFragment3 fragment = new BaseFragment3();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "screen").commitNow();
        return fragment;
    }

    @Test
    public void actionRunsWithNoAdNetwork() {
        BaseFragment3 fragment = addedFragment();

        fragment.performAction(fragment.new ActionCallback() {
            @Override
            public void onAction(AdNetwork network) {
                done.add("action " + network);
            }
        });

        // No looper idle comes before this check, so the callback must have run inside
        // performAction itself.
        assertEquals(List.of("action NONE"), done);
    }

    @Test
    public void postedWorkIsDroppedOnceTheFragmentIsGone() {
        BaseFragment3 fragment = addedFragment();
        fragment.postToMainThread(() -> done.add("first"));
        shadowOf(Looper.getMainLooper()).idle();

        fragment.postToMainThread(() -> done.add("late"));
        // The removal commits synchronously before the idle below, so the late runnable is still
        // queued when the fragment goes.
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("first"), done);
    }
}
