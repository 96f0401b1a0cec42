package G5;

import android.content.ClipData;

import androidx.core.view.ContentInfoCompat;

/** Builder of received content from a clip and its source, on API 31 and above. */
public final class f_2 implements O1.ContentInfoBuilder {
   private final ContentInfoCompat.Builder builder;

   public f_2(ClipData clip, int source) {
      this.builder = new ContentInfoCompat.Builder(clip, source);
   }

   @Override
   public ContentInfoCompat a() {
      return builder.build();
   }
}
