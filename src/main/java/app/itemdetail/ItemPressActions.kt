package app.itemdetail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import app.items.compose.startItemDownload
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.ui.image_picker.ImagePickerFullScreen

/**
 * The argument type depends on kind. Cases 0 and 2 expect an Item, and case 1 and every other
 * value expect a permission-result map. A mismatched argument throws ClassCastException, and the
 * launcher must accept the input type its case passes.
 */
class ItemPressActions(
    private val context: Context,
    private val onPermissionRequest: ActivityResultLauncher<*>,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Same as the primary constructor with the first two arguments swapped.
     */
    constructor(
        onPermissionRequest: ActivityResultLauncher<*>,
        context: Context,
        kind: Int
    ) : this(context, onPermissionRequest, kind)

    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                downloadItemWithPermission(
                    context,
                    item as Item,
                    onPermissionRequest
                )
            }
            1 -> {
                item.let { permissions ->
                    // Check if the necessary permissions are granted
                    val permissionsGranted = (permissions as Map<*, Boolean>).values.all { it }

                    if (permissionsGranted) {
                        // Permissions granted, open the image picker
                        val intent =
                            Intent(context, ImagePickerFullScreen::class.java)
                        (onPermissionRequest as ActivityResultLauncher<Intent>).launch(intent)

                    } else {
                        Toast.makeText(
                            context,
                            "Media permission needed",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            2 -> {
                val pressedItem = item as Item
                // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). On
                // older versions the download goes ahead without a check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val isGranted = ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                    // Without the grant, only the permission is requested. This call does not
                    // download afterwards, so a later press is needed.
                    if (isGranted) {
                        startItemDownload(context, pressedItem)
                    } else {
                        (onPermissionRequest as ActivityResultLauncher<String>)
                            .launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                } else {
                    startItemDownload(context, pressedItem)
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 behaves exactly like case 1.
                item.let { permissions ->
                    // Check if the necessary permissions are granted
                    val permissionsGranted = (permissions as Map<*, Boolean>).values.all { it }

                    if (permissionsGranted) {
                        // Permissions granted, open the image picker
                        val intent =
                            Intent(context, ImagePickerFullScreen::class.java)
                        (onPermissionRequest as ActivityResultLauncher<Intent>).launch(intent)

                    } else {
                        Toast.makeText(
                            context,
                            "Media permission needed",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

}
