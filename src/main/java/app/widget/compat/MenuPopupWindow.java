package app.widget.compat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.ListPopupWindow;

/** A list popup whose list view subclasses make with createListView. */
public class MenuPopupWindow extends ListPopupWindow {
   public MenuPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr, 0);
   }

   /** Makes the popup's list view. */
   public DropDownListView createListView(Context context, boolean hijackFocus) {
      return new DropDownListView(context, hijackFocus);
   }
}
