package app.download.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.R

// Section title followed by the number of downloads in brackets, when there are any
@Composable
fun SectionCountText(downloads: ArrayList<DownloadEntity>, variant: Int) {
    // Variant 0 picks the first title, and any other value picks the second.
    val title = stringResource(if (variant == 0) R.string.video else R.string.audio)
    // An empty list shows the bare title, never "(0)". Three downloads give "title (3)".
    Text(text = title + if (downloads.isNotEmpty()) " (${downloads.size})" else "")
}
