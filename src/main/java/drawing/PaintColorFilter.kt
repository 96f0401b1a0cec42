package drawing

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter

/** A colour filter of the drawing toolkit. */
typealias PaintColorFilter = ColorFilter

/** The platform filter behind it. */
val PaintColorFilter.nativeFilter: android.graphics.ColorFilter get() = asAndroidColorFilter()
