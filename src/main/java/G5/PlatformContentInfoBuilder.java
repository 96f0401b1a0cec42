package G5;

import android.content.ClipData;

import androidx.core.view.ContentInfoCompat;

/** Builder of received content from a clip and its source, on API 31 and above. */
public final class PlatformContentInfoBuilder implements O1.ContentInfoBuilder {
   private final ContentInfoCompat.Builder builder;

   public PlatformContentInfoBuilder(ClipData clip, int source) {
      this.builder = new ContentInfoCompat.Builder(clip, source);
   }

   @Override
   public ContentInfoCompat a() {
      return builder.build();
   }
}
