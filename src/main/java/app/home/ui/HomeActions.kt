package app.home.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.alrolio.jellywave.App
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.items.Item
import com.google.android.gms.internal.measurement.RequestHelpers

/**
 * Opens the item's media stream in another app, through the chooser; the launcher's result clears
 * the selection.
 */
fun openItemExternally(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, item: Item) {
    val isAudio = item.type == "Audio"
    val path = if (isAudio) "Audio/${item.id}/stream" else "Videos/${item.id}/stream"
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(Uri.parse(RequestHelpers.serverUrl("$path?static=true&api_key=${App.apiKey}")), if (isAudio) "audio/*" else "video/*")
    launcher.launch(Intent.createChooser(intent, context.getString(R.string.open_with)))
}

/**
 * Marks the item played, then loads resume and next up again. A failure is only printed.
 */
suspend fun markPlayedAndRefresh(viewModel: HomeViewModel, itemId: String) {
    try {
        viewModel.repository.markItemPlayed(itemId)
        viewModel.getContinueWatching()
        viewModel.getNextUp()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Marks the item unplayed, then loads resume and next up again. A failure is only printed.
 */
suspend fun markUnplayedAndRefresh(viewModel: HomeViewModel, itemId: String) {
    try {
        viewModel.repository.markItemUnplayed(itemId)
        viewModel.getContinueWatching()
        viewModel.getNextUp()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
