/*
 * Menu list view for cascading popup menus. Hover events are mapped to menu items and reported to
 * a MenuItemHoverListener as exit and enter pairs. The horizontal arrow keys open a selected
 * item's submenu or close the current menu, with their directions swapped in right-to-left
 * layouts. The adapter must be a MenuAdapter, possibly wrapped in a HeaderViewListAdapter.
 */
package app.widget.compat;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.MenuItemHoverListener;

import app.widget.compat.DropDownListView;

public final class CascadingListMenuView extends DropDownListView {
   /**
    * While this is null, hover tracking is off and onHoverEvent only calls super.
    */
   public MenuItemHoverListener hoverListener;
   /**
    * The last item reported as entered, kept so the next hover change can send the matching exit.
    */
   public MenuItemImpl hoveredItem;
   /**
    * Opens the selected item's submenu: 22 (DPAD_RIGHT) in left-to-right layouts, 21 (DPAD_LEFT)
    * in right-to-left ones; backKeyCode takes the other.
    */
   public final int submenuKeyCode;
   public final int backKeyCode;

   public CascadingListMenuView(Context context, boolean hoverEnabled) {
      super(context, hoverEnabled);
      // In right-to-left layouts the arrow keys for opening and closing submenus are swapped
      if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
         this.submenuKeyCode = 21;
         this.backKeyCode = 22;
      } else {
         this.submenuKeyCode = 22;
         this.backKeyCode = 21;
      }
   }

   public void setHoverListener(MenuItemHoverListener hoverListener) {
      this.hoverListener = hoverListener;
   }

   @Override
   public boolean onHoverEvent(MotionEvent ev) {
      if (this.hoverListener != null) {
         ListAdapter adapter = this.getAdapter();
         int headersCount;
         MenuAdapter menuAdapter;
         // Header rows shift list positions, so their count is subtracted before the wrapped
         // MenuAdapter is indexed.
         if (adapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter)adapter;
            headersCount = headerAdapter.getHeadersCount();
            menuAdapter = (MenuAdapter)headerAdapter.getWrappedAdapter();
         } else {
            headersCount = 0;
            menuAdapter = (MenuAdapter)adapter;
         }

         MenuItemImpl item = null;
         // Action 10 is ACTION_HOVER_EXIT; leaving the view keeps item null, so the current item
         // gets an exit.
         if (ev.getAction() != 10) {
            int position = this.pointToPosition((int)ev.getX(), (int)ev.getY());
            if (position != -1) {
               // Example: with one header, list position 3 maps to menu item 2. Positions that
               // land on a header or past the end leave item null.
               position -= headersCount;
               if (position >= 0 && position < menuAdapter.getCount()) {
                  item = menuAdapter.getItem(position);
               }
            }
         }

         MenuItemImpl oldItem = this.hoveredItem;
         // Events are sent only on change, the old item's exit first and then the new item's
         // enter, so moving within one row sends nothing.
         if (oldItem != item) {
            MenuBuilder menu = menuAdapter.getAdapterMenu();
            if (oldItem != null) {
               this.hoverListener.onItemHoverExit(menu, oldItem);
            }

            this.hoveredItem = item;
            if (item != null) {
               this.hoverListener.onItemHoverEnter(menu, item);
            }
         }
      }

      return super.onHoverEvent(ev);
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // The cast assumes every row is a ListMenuItemView; with no selection the key falls through
      // to super.
      ListMenuItemView selectedView = (ListMenuItemView)this.getSelectedView();
      // The submenu key is consumed whenever a view is selected, even when the item is disabled or
      // has no submenu.
      if (selectedView != null && keyCode == this.submenuKeyCode) {
         if (selectedView.isEnabled() && selectedView.getItemData().hasSubMenu()) {
            this.performItemClick(selectedView, this.getSelectedItemPosition(), this.getSelectedItemId());
         }

         return true;
      } else if (selectedView != null && keyCode == this.backKeyCode) {
         // Clears the selection, then close(false) closes only this menu level rather than the
         // whole cascade.
         this.setSelection(-1);
         ListAdapter adapter = this.getAdapter();
         if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter)adapter).getWrappedAdapter();
         }

         ((MenuAdapter)adapter).getAdapterMenu().close(false);
         return true;
      } else {
         return super.onKeyDown(keyCode, event);
      }
   }
}
