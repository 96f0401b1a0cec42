package n7

import androidx.compose.ui.layout.ContentScale

/** Image options under this shrunk name: f crops the image to fill its bounds. */
object b_2 {
    val f: ContentScale = ContentScale.Crop
}
