/*
 * Handles a drop on a view by requesting drag-and-drop permissions and passing the dropped
 * ClipData to O1.ViewHelpers.j, built with the constant 3. The TextView variant first moves the
 * cursor to the drop point inside a batch edit. Both paths use a platform builder on API 31 and
 * above and a compat builder otherwise.
 */
package app.widget.compat;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragAndDropHelper {
   public static boolean handleDragOnTextView(DragEvent event, TextView view, Activity activity) {
      // Requested before the clip data is read, so content URIs in the drop can be accessed.
      activity.requestDragAndDropPermissions(event);
      // Converts the drop coordinates into a character offset; the selection is collapsed there so
      // the inserted content lands at the drop point.
      int dropOffset = view.getOffsetForPosition(event.getX(), event.getY());
      view.beginBatchEdit();
      try {
         Selection.setSelection((Spannable)view.getText(), dropOffset);
         ClipData clipData = event.getClipData();
         O1.ContentInfoBuilder builder;
         if (Build.VERSION.SDK_INT >= 31) {
            builder = new G5.PlatformContentInfoBuilder(clipData, 3);
         } else {
            O1.CompatContentInfoBuilder compatBuilder = new O1.CompatContentInfoBuilder(0);
            builder = compatBuilder;
            compatBuilder.b = clipData;
            compatBuilder.c = 3;
         }
         O1.ViewHelpers.j(view, builder.a());
      } finally {
         // Kept in finally so begin and end stay balanced even if setting the selection or
         // inserting throws.
         view.endBatchEdit();
      }

      // The drop is always reported as handled.
      return true;
   }

   public static boolean handleDragOnView(DragEvent event, View view, Activity activity) {
      activity.requestDragAndDropPermissions(event);
      ClipData clipData = event.getClipData();
      O1.ContentInfoBuilder builder;
      if (Build.VERSION.SDK_INT >= 31) {
         builder = new G5.PlatformContentInfoBuilder(clipData, 3);
      } else {
         O1.CompatContentInfoBuilder compatBuilder = new O1.CompatContentInfoBuilder(0);
         builder = compatBuilder;
         compatBuilder.b = clipData;
         compatBuilder.c = 3;
      }
      O1.ViewHelpers.j(view, builder.a());
      // Also always reports the drop as handled, with no cursor placement, since a plain View has
      // no text offset.
      return true;
   }
}
