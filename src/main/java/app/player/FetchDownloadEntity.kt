/*
 * Loads the download record for the activity's downloadId through the view model; downloadId must
 * be set first.
 */
package app.player

import com.alrolio.jellywave.player.VlcPlayerActivity

suspend fun VlcPlayerActivity.fetchDownloadEntity() =
    viewModel.fetchDownload(downloadId!!)
