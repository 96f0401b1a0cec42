package app.widget.compat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.ListPopupWindow;

/** A list popup whose list view subclasses make with q. */
public class x0_2 extends ListPopupWindow {
   public x0_2(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr, 0);
   }

   /** Makes the popup's list view. */
   public l0_2 q(Context context, boolean hijackFocus) {
      return new l0_2(context, hijackFocus);
   }
}
