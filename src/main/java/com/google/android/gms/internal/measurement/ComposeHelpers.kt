package com.google.android.gms.internal.measurement

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon and modifier helpers. */
object ComposeHelpers {
    /** The Play icon. */
    fun playIcon(): ImageVector = Icons.Filled.PlayArrow

    /** The string resource's text, in this composition's context. */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun stringResource(id: Int, composer: androidx.compose.runtime.Composer): String =
        composer.consume(androidx.compose.ui.platform.LocalContext).resources.getString(id)

    /** The modifier clipped to the shape. */
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** Records [suppressed] on [cause]. */
    fun addSuppressed(cause: Throwable, suppressed: Throwable) {
        if (cause !== suppressed) cause.addSuppressed(suppressed)
    }
}
