/*
 * Holds a MotionLayout along with lists of transitions and listeners. applyTransition registers a
 * listener under the transition's sharedValueId, and that listener's callback does nothing.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.SharedValues;

import java.util.ArrayList;
import java.util.HashSet;

public class ViewTransitionController {

  public final MotionLayout motionLayout;
  public HashSet<View> trackedViews;
  public ArrayList<MotionTransition> transitions = new ArrayList<>();

  public String TAG = "ViewTransitionController";
  public ArrayList<MotionTransition.TransitionListener> listeners = new ArrayList<>();
  public ArrayList<MotionTransition.TransitionListener> pendingListeners;
  public ViewTransitionController(MotionLayout layout) {
    motionLayout = layout;
  }

  public final void applyTransition(MotionTransition transition, boolean instant) {
    // getSharedValues is static, so the listener goes into a store shared by all
    // ConstraintLayouts, not only motionLayout.
    ConstraintLayout.getSharedValues().addListener(transition.sharedValueId, new SharedValues.SharedValuesListener() {
        @Override
        public void onNewValue(int key, int newValue, int oldValue) {}
      });
  }
}
