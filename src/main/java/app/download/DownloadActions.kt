/*
 * Turns user download requests into intents for DownloadService. Each call builds an intent with
 * an action string and either a download id or a JSON-encoded DownloadEntity, then hands it to
 * ServiceStarter.
 */
package app.download

import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.alrolio.jellywave.App
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.utils.download.DownloadService

import common.Utils

import compat.ServiceStarter

import com.google.gson.Gson

object DownloadActions {
    internal val gson = Gson()

    fun startDownloads(context: Context, tracks: List<Item>) {
        // An empty list returns here, so no toast reporting zero downloads is shown.
        if (tracks.isEmpty()) return

        tracks.forEach {
            startDownload(context, it)
        }

        Toast.makeText(
            context,
            context.getString(R.string.downloads_added, tracks.size),
            Toast.LENGTH_SHORT
        ).show()
    }

    fun startDownload(context: Context, item: Item?) {
        if (item == null) return

        // New entries start as PENDING with zeroed numeric fields. The item's id is used both for
        // the entity and in its download URL, which also carries the API key as a query parameter.
        val download = DownloadEntity(
            item.id,
            "${Utils.baseUrl}/Items/${item.id}/Download?api_key=${App.apiKey}",
            item.id,
            Utils.fileNameFor(item),
            DownloadStatus.PENDING,
            0f,
            0L,
            0L,
            item = item
        )

        val intent = Intent(context, DownloadService::class.java).apply {
            action = "ACTION_START_DOWNLOAD"
            // The entity travels as Gson JSON, so its fields must stay serializable by the shared
            // gson instance.
            putExtra("EXTRA_DOWNLOAD_ENTITY_ITEM_JSON", gson.toJson(download))
        }
        ServiceStarter.start(context, intent)
    }

    /**
     * Remove, pause and resume send only the id under the same extra key and differ just in their
     * action string.
     */
    fun removeDownload(context: Context, id: String) {
        val intent = Intent(context, DownloadService::class.java).apply {
            action = "ACTION_REMOVE"
            putExtra("EXTRA_DOWNLOAD_ID", id)
        }
        ServiceStarter.start(context, intent)
    }

    fun pauseDownload(context: Context, id: String) {
        val intent = Intent(context, DownloadService::class.java).apply {
            action = "ACTION_PAUSE"
            putExtra("EXTRA_DOWNLOAD_ID", id)
        }
        ServiceStarter.start(context, intent)
    }

    fun resumeDownload(context: Context, id: String) {
        val intent = Intent(context, DownloadService::class.java).apply {
            action = "ACTION_RESUME"
            putExtra("EXTRA_DOWNLOAD_ID", id)
        }
        ServiceStarter.start(context, intent)
    }
}
