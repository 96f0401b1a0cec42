package E

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.download.ui2.DownloadItemCard
import com.alrolio.jellywave.data.models.DownloadEntity

/** A video download row of [items]: its card. */
fun g_2(kind: Int, items: List<*>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    DownloadItemCard(items[index] as DownloadEntity)
}
