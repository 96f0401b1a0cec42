package O1;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/** View helpers that the shrunk code reaches under this name. */
public final class ViewHelpers {
   private ViewHelpers() {}

   /** Keeps the view's attribute data for the layout inspector (default style resource 0). */
   public static void m(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr) {
      ViewCompat.saveAttributeDataForStyleable(view, context, styleable, attrs, typedArray, defStyleAttr, 0);
   }

   /** Hands the content to the view's receivers; returns what none of them consumed. */
   public static ContentInfoCompat j(View view, ContentInfoCompat payload) {
      return ViewCompat.performReceiveContent(view, payload);
   }
}
