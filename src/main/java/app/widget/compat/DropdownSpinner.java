/*
 * Builds a spinner that makes its own drop-down popup, anchored to the spinner itself, and exposes
 * that popup through a field and getInternalPopup.
 */
package app.widget.compat;

import android.content.Context;

import androidx.appcompat.widget.AppCompatSpinner;

/** A spinner whose drop-down popup (popup) is reachable. */
public class DropdownSpinner extends AppCompatSpinner {
   public final DropdownPopup popup;

   public DropdownSpinner(Context context) {
      super(context);
      this.popup = new DropdownPopup(context);
      this.popup.setAnchorView(this);
   }

   public DropdownPopup getInternalPopup() {
      return popup;
   }
}
