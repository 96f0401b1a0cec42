package app.download.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import g0.Composables

/** The download card's pieces in the form compiled code reads them. */
object DownloadComposables {
    /** Shown while a poster loads: plain dark grey. */
    val posterPlaceholder: Painter = ColorPainter(Color.DarkGray)

    private val pause: @Composable () -> Unit = { Icon(Icons.Filled.Pause, contentDescription = "Pause") }
    private val resume: @Composable () -> Unit = { Icon(Icons.Filled.PlayArrow, contentDescription = "Resume") }
    private val delete: @Composable () -> Unit = { Icon(Icons.Filled.Delete, contentDescription = "Delete") }

    /** The Pause button's icon, while downloading. */
    @Suppress("UNCHECKED_CAST")
    val downloadingButtonIcon: Function2<Composer, Int, Unit> = pause as Any as Function2<Composer, Int, Unit>

    /** The Resume button's icon, while paused. */
    @Suppress("UNCHECKED_CAST")
    val pausedButtonIcon: Function2<Composer, Int, Unit> = resume as Any as Function2<Composer, Int, Unit>

    /** The Delete button's icon. */
    @Suppress("UNCHECKED_CAST")
    val trailingButtonIcon: Function2<Composer, Int, Unit> = delete as Any as Function2<Composer, Int, Unit>

    /** The status line's text. */
    fun statusText(download: DownloadEntity): String = downloadStatusText(download)

    /** The status colour, packed, as the theme gives it in this composition. */
    fun statusColor(status: DownloadStatus, composer: Composer): Long {
        var color = 0L
        Composables.run(composer) { color = downloadStatusColor(status).value.toLong() }
        return color
    }

    /** A byte count as B, KB, MB or GB. */
    fun formatBytes(bytes: Long): String = formatFileSize(bytes)
}
