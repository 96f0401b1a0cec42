package app.player

import com.alrolio.jellywave.player.VlcPlayerActivity

/**
 * Loads the download record for [VlcPlayerActivity.downloadId] through the viewmodel.
 */
suspend fun fetchDownloadCoroutine(activity: VlcPlayerActivity) =
    activity.viewModel.fetchDownload(activity.downloadId!!)
