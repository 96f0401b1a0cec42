package databinding

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView

/**
 * The views of activity_image_picker_full_screen that the picker uses; emptyText is the layout's textView,
 * shown when the gallery is empty.
 */
class ImagePickerFullScreenBinding(
    val root: ConstraintLayout,
    val recyclerView: RecyclerView,
    val emptyText: MaterialTextView,
    val toolbar: Toolbar,
)
