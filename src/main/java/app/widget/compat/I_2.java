package app.widget.compat;

import android.content.Context;
import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;

/** The drop-down popup of a spinner. */
public class I_2 extends ListPopupWindow {
   public I_2(Context context) {
      super(context);
   }

   /** Whether the popup is showing. */
   public boolean a() {
      return isShowing();
   }

   /** Shows the popup, its list in the spinner's text direction and alignment. */
   public void l(int textDirection, int textAlignment) {
      show();
      ListView list = getListView();
      list.setTextDirection(textDirection);
      list.setTextAlignment(textAlignment);
   }
}
