/*
 * Shows the DownloadItemCard of one download entity in the given composer; the changed flags are
 * not used.
 */
package k7

import androidx.compose.runtime.Composer
import app.download.ui2.DownloadItemCard
import com.alrolio.jellywave.data.models.DownloadEntity
import g0.Composables

/** The download card. */
object b_2 {
    @Suppress("UNUSED_PARAMETER")
    fun b(entity: DownloadEntity, composer: Composer, changed: Int) = Composables.run(composer) {
        DownloadItemCard(entity)
    }
}
