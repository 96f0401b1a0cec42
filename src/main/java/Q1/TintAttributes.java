package Q1;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.TintTypedArray;

/** Styled attributes read with tint-aware drawable and colour lookups; c is the wrapped TypedArray. */
public final class TintAttributes {
   public final TintTypedArray array;
   public final Object c;
   /** The resolved typeface, for a typeface holder. */
   public final Object d;

   private TintAttributes(TintTypedArray array) {
      this.array = array;
      this.c = array.getWrappedTypeArray();
      this.d = null;
   }

   /** A resolved typeface's holder: d is the typeface that resolved, previous is replaced. */
   @SuppressWarnings("rawtypes")
   public TintAttributes(Object resolved, Object previous) {
      this.array = null;
      this.c = null;
      this.d = ((androidx.compose.runtime.State) resolved).getValue();
   }

   /** Obtains the attributes of the set for the styleable, with the default style attribute. */
   public static TintAttributes E(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
      return new TintAttributes(TintTypedArray.obtainStyledAttributes(context, attrs, styleable, defStyleAttr, 0));
   }

   /** The drawable at index, if the drawable manager knows it. */
   public Drawable u(int index) {
      return array.getDrawableIfKnown(index);
   }

   public Drawable t(int index) {
      return array.getDrawable(index);
   }

   public ColorStateList r(int index) {
      return array.getColorStateList(index);
   }

   public void G() {
      array.recycle();
   }
}
