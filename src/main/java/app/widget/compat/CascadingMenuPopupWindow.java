/*
 * Popup window for cascading menus. It creates CascadingListMenuView lists and forwards their
 * hover enter and exit events to an optional pointerListener. On API 28 and below it also looks up
 * PopupWindow's hidden setTouchModal method once, when the class loads.
 */
package app.widget.compat;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;

import app.widget.compat.DropDownListView;
import app.widget.compat.MenuPopupWindow;

public final class CascadingMenuPopupWindow extends MenuPopupWindow implements MenuItemHoverListener {
   /**
    * While this is null, hover events from the list are dropped.
    */
   public MenuItemHoverListener pointerListener;
   /**
    * Null when the API is above 28 or the lookup failed, so it must be checked before it is
    * invoked.
    */
   public static final Method setTouchModalMethod;

   @Override
   public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
      MenuItemHoverListener listener = this.pointerListener;
      if (listener != null) {
         listener.onItemHoverExit(menu, item);
      }
   }

   @Override
   public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
      MenuItemHoverListener listener = this.pointerListener;
      if (listener != null) {
         listener.onItemHoverEnter(menu, item);
      }
   }

   @Override
   public DropDownListView createListView(Context context, boolean hoverEnabled) {
      CascadingListMenuView menuView = new CascadingListMenuView(context, hoverEnabled);
      // Registers this window as the list's listener, so hover events reach pointerListener
      // through onItemHoverEnter and onItemHoverExit.
      menuView.setHoverListener(this);
      return menuView;
   }

   static {
      Method method = null;
      try {
         // The hidden setTouchModal method is only looked up on API 28 and below
         if (Build.VERSION.SDK_INT <= 28) {
            Class[] parameterTypes = new Class[]{Boolean.TYPE};
            method = PopupWindow.class.getDeclaredMethod("setTouchModal", parameterTypes);
         }
      } catch (NoSuchMethodException e) {
         // A missing method is only logged; the class still initializes, with a null field.
         Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
      }

      setTouchModalMethod = method;
   }

   public CascadingMenuPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }
}
