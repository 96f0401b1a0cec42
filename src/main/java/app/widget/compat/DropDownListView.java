package app.widget.compat;

import android.content.Context;
import android.widget.ListView;

/** The list of a drop-down popup; hijackFocus tells whether it takes focus from its anchor. */
public class DropDownListView extends ListView {
   public final boolean hijackFocus;

   public DropDownListView(Context context, boolean hijackFocus) {
      super(context, null, androidx.appcompat.R.attr.dropDownListViewStyle);
      this.hijackFocus = hijackFocus;
      this.setCacheColorHint(0);
   }
}
