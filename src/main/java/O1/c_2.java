package O1;

import androidx.core.view.ContentInfoCompat;

/** Builds the content that a view receives. */
public interface c_2 {
   ContentInfoCompat a();
}
