package O1;

import androidx.core.view.ContentInfoCompat;

/** Builds the content that a view receives. */
public interface ContentInfoBuilder {
   ContentInfoCompat a();
}
