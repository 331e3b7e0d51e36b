/*
 * Holds only the title view; the layout and image view passed to the constructor are not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TitleHolder
{

  public final TextView title;

  public TitleHolder(LinearLayout layout,ImageView imageview,TextView titleview)
  {
	  title=titleview;
	}
}
