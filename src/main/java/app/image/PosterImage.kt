package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage

/** A server image loaded from [url], cropped to fill [modifier]'s size; [loading] shows until it arrives. */
@Composable
fun PosterImage(
    url: String,
    contentDescription: String?,
    modifier: Modifier,
    loading: @Composable () -> Unit
) {
    SubcomposeAsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        loading = { loading() },
        error = { loading() }
    )
}
