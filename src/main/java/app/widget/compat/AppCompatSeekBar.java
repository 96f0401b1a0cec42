/*
 * SeekBar that checks for an AppCompat theme and hands extra drawable handling to a
 * SeekBarTintHelper. The helper's thumb field follows the bar's drawable state, jumps along with
 * it, and is drawn as tick marks after the normal bar.
 */
package app.widget.compat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.ThemeUtils;

public final class AppCompatSeekBar extends SeekBar {
   public final SeekBarTintHelper tintHelper;

   public AppCompatSeekBar(Context context, AttributeSet attrs) {
      super(context, attrs, 2130969676);
      ThemeUtils.checkAppCompatTheme(this, this.getContext());
      SeekBarTintHelper helper = new SeekBarTintHelper(this);
      this.tintHelper = helper;
      // Both the constructor and the helper pass the same fixed style attribute, so the defaults
      // the helper reads match the view's style.
      helper.loadFromAttributes(attrs, 2130969676);
   }

   @Override
   public void drawableStateChanged() {
      super.drawableStateChanged();
      SeekBarTintHelper helper = this.tintHelper;
      Drawable thumb = helper.thumb;
      if (thumb != null && thumb.isStateful()) {
         View view = helper.view;
         // Invalidates only when setState reports that the drawable's appearance changed.
         if (thumb.setState(view.getDrawableState())) {
            view.invalidateDrawable(thumb);
         }
      }
   }

   @Override
   public void jumpDrawablesToCurrentState() {
      super.jumpDrawablesToCurrentState();
      Drawable thumb = this.tintHelper.thumb;
      if (thumb != null) {
         thumb.jumpToCurrentState();
      }
   }

   @Override
   public synchronized void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Tick marks are drawn after super.onDraw, so they appear on top of the track and thumb.
      this.tintHelper.drawTickMarks(canvas);
   }
}
