/*
 * Window insets listener that turns system bar insets into the top and bottom margins of an
 * InsetsBarLayout, chosen by its consumeInsets and overlay flags.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.ralteza.screenmirroring.remotetv.videocast.view.InsetsBarLayout;

public final class InsetsBarListener implements OnApplyWindowInsetsListener 
{
public final InsetsBarLayout bar;
public InsetsBarListener(InsetsBarLayout bar) { this.bar = bar; }
@Override
public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
  InsetsBarLayout bar = this.bar;
  // Only system bar insets are read, so display cutout and keyboard insets play no part in the
  // margins.
  Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
  
ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bar.getLayoutParams();
          if (params == null) {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          }
          if (bar.consumeInsets) {
            // With consumeInsets set, topMargin equals the bars' top inset, so a 24 px status bar
            // gives topMargin 24; a flag that is off leaves its margin unchanged.
            params.topMargin = insets.top;
          }
          if (bar.overlay) {
            params.bottomMargin = insets.bottom;
          }
          // The margins are changed in place on the params object, so a layout pass is requested
          // to apply them.
          bar.requestLayout();

  // The insets are returned unconsumed, so they are still passed on to child views.
  return windowInsets;
}
}
