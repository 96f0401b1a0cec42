/*
 * Builds the per-index cell content of two image grids, one for an item's own images and one for
 * remote search results. Each returned lambda casts the list entry at the grid index to its model
 * type, so the list must hold only that type and the index must be in range. The first hands
 * ImageDetailItem two navigation actions, one to the full-screen route and one to the remote
 * search route for the item and image type. The second shows a clickable column whose click is an
 * ImageClickAction for the item and type.
 */
package I3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.images.EditImagesViewModel
import app.images.ImageClickAction
import app.images.ImageDetailItem
import app.images.RemoteImagesViewModel
import app.images.fullScreenRoute
import app.images.itemImageUrl
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.alrolio.jellywave.data.models.ImagesItem
import com.alrolio.jellywave.data.models.RemoteImage

/**
 * A cell of the item's own images (kind 1): the image, opening full screen, with the way into the remote
 * search of item [itemId].
 */
@Suppress("UNUSED_PARAMETER")
fun D_2(
    images: List<*>,
    itemId: String,
    context: Context,
    navController: NavHostController,
    viewModel: EditImagesViewModel,
    kind: Int
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val image = images[index] as ImagesItem
    ImageDetailItem(
        itemId, context, image,
        { navController.navigate(fullScreenRoute(itemId, image.imageType, itemImageUrl(itemId, image))) },
        { navController.navigate("remote_image_search/$itemId/${image.imageType}") },
        {}
    )
}

/** A cell of the remote images (kind 2): the image, its provider and size; a click applies it as [type] of [itemId]. */
@Suppress("UNUSED_PARAMETER")
fun D_2(
    images: List<*>,
    navController: NavHostController,
    viewModel: RemoteImagesViewModel,
    itemId: String,
    type: String,
    kind: Int
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val image = images[index] as RemoteImage
    Column(Modifier.padding(8.dp).clickable(onClick = ImageClickAction(viewModel, image, itemId, type))) {
        // The request takes the composition's LocalContext and loads the image's URL with a
        // crossfade. The image fits inside a full-width square, and dark gray fills whatever part
        // of the square the fitted image leaves uncovered.
        AsyncImage(
            model = ImageRequest.Builder(androidx.compose.ui.platform.LocalContext.current).data(image.url).crossfade(true).build(),
            contentDescription = image.type,
            contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).background(Color.DarkGray)
        )
        Text(text = image.providerName)
        // Shows the size as width × height, so a 1000 by 1500 image reads 1000 × 1500.
        Text(text = "${image.width} × ${image.height}")
    }
}
