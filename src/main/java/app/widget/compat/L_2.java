package app.widget.compat;

import android.content.Context;

import androidx.appcompat.widget.AppCompatSpinner;

/** A spinner whose drop-down popup (f) is reachable. */
public class L_2 extends AppCompatSpinner {
   public final I_2 f;

   public L_2(Context context) {
      super(context);
      this.f = new I_2(context);
      this.f.setAnchorView(this);
   }

   public I_2 getInternalPopup() {
      return f;
   }
}
