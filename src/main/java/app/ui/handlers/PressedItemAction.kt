package app.ui.handlers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.download.DownloadActions
import com.alrolio.jellywave.data.models.items.Item

/**
 * Downloads a list of items (an album's tracks). From Android 13 on, without the notification permission the list
 * is kept in [pendingState] and the permission asked through [launcher], whose result handler downloads it.
 */
class PressedItemAction(
    private val context: Context,
    private val launcher: ActivityResultLauncher<*>,
    private val pendingState: MutableState<*>,
    private val kind: Int,
) : (List<Item>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(items: List<Item>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            (pendingState as MutableState<Any?>).value = items
            (launcher as ActivityResultLauncher<String>).launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            DownloadActions.startDownloads(context, items)
        }
    }
}
