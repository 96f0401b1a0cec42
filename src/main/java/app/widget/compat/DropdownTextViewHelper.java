/*
 * Touch-forwarding listener for a dropdown spinner. When forwarding starts, it shows the spinner's
 * popup with the view's text direction and alignment unless the dropdown is already showing. It
 * exposes the captured popup as the forwarding target.
 */
package app.widget.compat;

import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.ForwardingListener;

import app.widget.compat.DropdownPopup;
import app.widget.compat.DropdownSpinner;

public final class DropdownTextViewHelper extends ForwardingListener {
   public final DropdownSpinner textView;
   public final DropdownPopup popup;

   public DropdownTextViewHelper(DropdownSpinner textView, DropdownSpinner dropdownPopup, DropdownPopup popup) {
      super(dropdownPopup);
      this.textView = textView;
      this.popup = popup;
   }

   @Override
   public ShowableListMenu getPopup() {
      return this.popup;
   }

   @Override
   public boolean onForwardingStarted() {
      DropdownSpinner textView = this.textView;
      if (!textView.getInternalPopup().isDropdownShowing()) {
         int textDirection = textView.getTextDirection();
         int textAlignment = textView.getTextAlignment();
         textView.popup.show(textDirection, textAlignment);
      }

      // Returns true even when the popup was already showing, so forwarding goes on in both cases.
      return true;
   }
}
