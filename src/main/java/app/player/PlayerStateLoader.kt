/*
 * Fetches the download record for the activity's downloadId, which must be non-null.
 */
package app.player

import com.alrolio.jellywave.player.VlcPlayerActivity

suspend fun loadDownload(activity: VlcPlayerActivity): Any? {
    return activity.viewModel.fetchDownload(activity.downloadId!!)
}
