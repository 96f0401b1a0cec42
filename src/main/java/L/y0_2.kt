package L

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.images.RemoteImagesViewModel
import com.alrolio.jellywave.R

/** The "load more" button under the remote images (kind 5): loads the next page of [viewModel]. */
@Suppress("UNUSED_PARAMETER")
fun y0_2(kind: Int, viewModel: RemoteImagesViewModel): @Composable LazyGridItemScope.() -> Unit = {
    TextButton(onClick = { viewModel.loadImages(true) }) {
        Text(stringResource(R.string.load_more))
    }
}
