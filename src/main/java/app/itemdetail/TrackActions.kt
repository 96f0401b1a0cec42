package app.itemdetail

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import app.download.DownloadActions
import app.player2.MusicPlayerViewModel
import com.alrolio.jellywave.data.models.items.Item

/**
 * Downloads [item]. From Android 13 on, without the notification permission the item is kept in [pendingState] and
 * the permission is asked through [launcher], whose result handler starts the download.
 */
@Suppress("UNCHECKED_CAST")
fun downloadItem(context: Context, launcher: ActivityResultLauncher<*>, pendingState: MutableState<*>, item: Item) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    ) {
        (pendingState as MutableState<Any?>).value = item
        (launcher as ActivityResultLauncher<String>).launch(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        DownloadActions.startDownload(context, item)
    }
}

/** Plays [tracks] from [clicked] on, then opens the music player. */
fun MusicPlayerViewModel.playTracks(clicked: Item, tracks: List<Item>, navController: NavController) {
    playTracks(tracks.indexOf(clicked).coerceAtLeast(0), tracks)
    navController.navigate("music_player")
}

/**
 * Downloads [item]. From Android 13 on, without the notification permission only the permission is asked through
 * [launcher]; the download then needs another press.
 */
@Suppress("UNCHECKED_CAST")
fun downloadItemWithPermission(context: Context, item: Item, launcher: ActivityResultLauncher<*>) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    ) {
        (launcher as ActivityResultLauncher<String>).launch(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        DownloadActions.startDownload(context, item)
    }
}
