/*
 * Loads and keeps a tinted extra drawable for an AppCompatSeekBar. loadFromAttributes reads a
 * thumb and a second drawable, kept in the thumb field, plus its tint list and mode from the
 * AppCompatSeekBar styleable. applyTint applies whichever tint was set, and drawTickMarks draws
 * that drawable once per step across the bar's content width. The seek bar calls back into this
 * state from its drawable-state, jump and draw methods.
 */
package app.widget.compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.DrawableUtils;

import app.widget.compat.ProgressBarHelper;

public final class SeekBarTintHelper extends ProgressBarHelper {
   public final AppCompatSeekBar view;
   /**
    * Holds the drawable read from attribute index 1, not the SeekBar's own thumb; drawTickMarks
    * draws it at each step.
    */
   public Drawable thumb;
   public ColorStateList tintList = null;
   public PorterDuff.Mode tintMode = null;
   /**
    * hasTintList and hasTintMode record whether the attributes set a value, so applyTint leaves
    * the drawable untouched when neither was given.
    */
   public boolean hasTintList = false;
   public boolean hasTintMode = false;

   public SeekBarTintHelper(AppCompatSeekBar view) {
      super(view);
      this.view = view;
   }

   @Override
   public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
      // Uses the fixed style attribute rather than the defStyleAttr argument.
      super.loadFromAttributes(attrs, 2130969676);
      AppCompatSeekBar seekBar = this.view;
      Context context = seekBar.getContext();
      int[] styleable = R.styleable.AppCompatSeekBar;
      Q1.TintAttributes attributes = Q1.TintAttributes.E(context, attrs, styleable, 2130969676);
      O1.ViewHelpers.m(seekBar, seekBar.getContext(), styleable, attrs, (TypedArray)attributes.c, 2130969676);
      Drawable thumbDrawable = attributes.u(0);
      // A thumb from index 0 replaces the SeekBar's own thumb only when one is present.
      if (thumbDrawable != null) {
         seekBar.setThumb(thumbDrawable);
      }

      Drawable tickMark = attributes.t(1);
      Drawable oldThumb = this.thumb;
      // Detaches the previous drawable's callback so it stops invalidating this view.
      if (oldThumb != null) {
         oldThumb.setCallback(null);
      }

      this.thumb = tickMark;
      if (tickMark != null) {
         // Callback, layout direction and state are synced before tinting so the drawable matches
         // the bar.
         tickMark.setCallback(seekBar);
         tickMark.setLayoutDirection(seekBar.getLayoutDirection());
         if (tickMark.isStateful()) {
            tickMark.setState(seekBar.getDrawableState());
         }

         // Uses whatever tint fields hold at this point; the second applyTint, after they are
         // read, applies the newly loaded values.
         this.applyTint();
      }

      seekBar.invalidate();
      TypedArray typedArray = (TypedArray)attributes.c;
      if (typedArray.hasValue(3)) {
         // parseTintMode keeps the current mode for values it does not recognize, such as the -1
         // default.
         this.tintMode = DrawableUtils.parseTintMode(typedArray.getInt(3, -1), this.tintMode);
         this.hasTintMode = true;
      }

      if (typedArray.hasValue(2)) {
         this.tintList = attributes.r(2);
         this.hasTintList = true;
      }

      // The attributes are recycled before the final applyTint, which no longer reads them.
      attributes.G();
      this.applyTint();
   }

   public void applyTint() {
      Drawable current = this.thumb;
      if (current != null && (this.hasTintList || this.hasTintMode)) {
         // The mutate() result is stored back, so tinting does not change state shared with other
         // uses of the same drawable resource.
         Drawable mutated = this.thumb = current.mutate();
         if (this.hasTintList) {
            mutated.setTintList(this.tintList);
         }

         if (this.hasTintMode) {
            this.thumb.setTintMode(this.tintMode);
         }

         if (this.thumb.isStateful()) {
            this.thumb.setState(this.view.getDrawableState());
         }
      }
   }

   public void drawTickMarks(Canvas canvas) {
      Drawable thumb = this.thumb;
      if (thumb != null) {
         AppCompatSeekBar seekBar = this.view;
         int mMax = seekBar.getMax();
         // Needs at least two intervals; with max 0 or 1 no marks are drawn.
         if (mMax > 1) {
            int excessWidth = thumb.getIntrinsicWidth();
            int excessHeight = thumb.getIntrinsicHeight();
            // Half the intrinsic size centres the drawable on the origin, so width 24 gives -12 to
            // 12. A negative intrinsic size falls back to a 2-pixel extent from -1 to 1.
            if (excessWidth >= 0) {
               excessWidth /= 2;
            } else {
               excessWidth = 1;
            }

            if (excessHeight >= 0) {
               excessHeight /= 2;
            } else {
               excessHeight = 1;
            }

            thumb.setBounds(-excessWidth, -excessHeight, excessWidth, excessHeight);
            // Example: width 300, padding 10 on each side and max 4 give spacing 70, so marks fall
            // at x = 10, 80, 150, 220 and 290.
            float spacing = (float)((seekBar.getWidth() - seekBar.getPaddingLeft()) - seekBar.getPaddingRight()) / mMax;
            // save and restoreToCount undo both translations, so later drawing is unaffected.
            int saveCount = canvas.save();
            canvas.translate((float)seekBar.getPaddingLeft(), (float)(seekBar.getHeight() / 2));

            // Draws max + 1 marks, including one at each end of the track.
            for(int step = 0; step <= mMax; ++step) {
               thumb.draw(canvas);
               canvas.translate(spacing, 0.0F);
            }

            canvas.restoreToCount(saveCount);
         }
      }

   }
}
