package m4

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.Composer
import coil.compose.AsyncImage
import g0.Composables

/** Coil's AsyncImage under its shrunk names. */
object AsyncImageCalls {
    /**
     * The image of model with its description and modifier; option is the placeholder painter or the content
     * scale, whichever the caller gives.
     */
    @Suppress("UNUSED_PARAMETER")
    fun d(model: Any?, description: String?, modifier: Modifier?, option: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        Composables.run(composer) {
            AsyncImage(
                model, description, modifier ?: Modifier,
                placeholder = option as? Painter,
                contentScale = option as? ContentScale ?: ContentScale.Fit
            )
        }

    /** The image of model with its description and modifier. */
    @Suppress("UNUSED_PARAMETER")
    fun b(model: Any?, description: String?, modifier: Modifier?, composer: Composer, changed: Int) =
        Composables.run(composer) { AsyncImage(model, description, modifier ?: Modifier) }
}
