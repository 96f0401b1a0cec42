package app.widget.compat;

import n.B_2;

import app.widget.compat.I_2;
import app.widget.compat.L_2;
import app.widget.compat.o0_2;

public final class DropdownTextViewHelper extends o0_2 {
   public final L_2 textView;
   public final I_2 popup;

   public DropdownTextViewHelper(L_2 textView, L_2 dropdownPopup, I_2 popup) {
      super(dropdownPopup);
      this.textView = textView;
      this.popup = popup;
   }

   @Override
   public B_2 b() {
      return this.popup;
   }

   @Override
   public boolean c() {
      L_2 textView = this.textView;
      if (!textView.getInternalPopup().a()) {
         int textDirection = textView.getTextDirection();
         int textAlignment = textView.getTextAlignment();
         textView.f.l(textDirection, textAlignment);
      }

      return true;
   }
}
