package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.ralteza.screenmirroring.remotetv.videocast.view.InsetsBarLayout;

public final class InsetsBarListener implements InsetsApplyListener 
{
public final InsetsBarLayout bar;
public InsetsBarListener(InsetsBarLayout bar) { this.bar = bar; }
@Override
public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
  InsetsBarLayout bar = this.bar;
  InsetBounds insets = windowInsets.getInsets(7);
  
ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bar.getLayoutParams();
          if (params == null) {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          }
          if (bar.consumeInsets) {
            params.topMargin = insets.top;
          }
          if (bar.overlay) {
            params.bottomMargin = insets.bottom;
          }
          bar.requestLayout();

  return windowInsets;
}
}
