package app.widget.compat;

import android.content.Context;
import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;

/** The drop-down popup of a spinner. */
public class DropdownPopup extends ListPopupWindow {
   public DropdownPopup(Context context) {
      super(context);
   }

   /** Whether the popup is showing. */
   public boolean isDropdownShowing() {
      return isShowing();
   }

   /** Shows the popup, its list in the spinner's text direction and alignment. */
   public void show(int textDirection, int textAlignment) {
      show();
      ListView list = getListView();
      list.setTextDirection(textDirection);
      list.setTextAlignment(textAlignment);
   }
}
