package app.widget.compat;

import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.ForwardingListener;

import app.widget.compat.I_2;
import app.widget.compat.L_2;

public final class DropdownTextViewHelper extends ForwardingListener {
   public final L_2 textView;
   public final I_2 popup;

   public DropdownTextViewHelper(L_2 textView, L_2 dropdownPopup, I_2 popup) {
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
      L_2 textView = this.textView;
      if (!textView.getInternalPopup().a()) {
         int textDirection = textView.getTextDirection();
         int textAlignment = textView.getTextAlignment();
         textView.f.l(textDirection, textAlignment);
      }

      return true;
   }
}
