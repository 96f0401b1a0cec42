package O1;

import android.content.ClipData;

import androidx.core.view.ContentInfoCompat;

/** Builder of received content from its clip (b) and source (c); kind tells builders apart. */
public final class CompatContentInfoBuilder implements ContentInfoBuilder {
   public final int kind;
   public ClipData b;
   public int c;

   public CompatContentInfoBuilder(int kind) {
      this.kind = kind;
   }

   @Override
   public ContentInfoCompat a() {
      return new ContentInfoCompat.Builder(b, c).build();
   }
}
