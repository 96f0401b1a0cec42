/*
 * Reads a progress bar's indeterminate and progress drawables from its styled attributes and sets
 * each one found, leaving the bar's current drawable otherwise.
 */
package app.widget.compat;

import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;

/** Loads a progress bar's indeterminate and progress drawables from its attributes. */
public class ProgressBarHelper {
   private final ProgressBar progressBar;

   public ProgressBarHelper(ProgressBar progressBar) {
      this.progressBar = progressBar;
   }

   public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
      TintTypedArray a = TintTypedArray.obtainStyledAttributes(progressBar.getContext(), attrs,
            new int[]{android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable}, defStyleAttr, 0);
      // Indexes 0 and 1 follow the order of the attribute array above, so reordering it swaps the
      // drawables.
      Drawable indeterminate = a.getDrawableIfKnown(0);
      if (indeterminate != null) {
         progressBar.setIndeterminateDrawable(indeterminate);
      }
      Drawable progress = a.getDrawableIfKnown(1);
      if (progress != null) {
         progressBar.setProgressDrawable(progress);
      }
      // Recycled only after both reads.
      a.recycle();
   }
}
