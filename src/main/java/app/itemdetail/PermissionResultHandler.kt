/*
 * Turns the Boolean result of a permission request into download work, using a shared MutableState
 * that holds what to download. The direction decides how that value is read: as a list of items,
 * as one item, or as one item with a toast reporting the outcome. The value is read when the
 * callback runs, so it must already be set, and the casts expect a List<Item> for direction 0 and
 * an Item otherwise.
 */
package app.itemdetail

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.download.DownloadActions
import app.items.compose.startItemDownload
import com.alrolio.jellywave.data.models.items.Item

/**
 * Handles a permission result. Direction 0 downloads a list and direction 1 downloads a single
 * item. Any other value shows a toast and then downloads the item.
 */
class PermissionResultHandler(
    private val itemState: MutableState<Any?>,
    private val context: Context,
    private val direction: Int,
) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(boolean: Boolean) {
        when (direction) {
            0 -> {
                if (boolean) {
                    val parsedItems = this.itemState.value as List<Item>?
                    if (parsedItems != null) {
                        DownloadActions.gson
                        DownloadActions.startDownloads(this.context, parsedItems)
                    }
                }
                // Cleared whether or not permission was granted, so a denied request also drops
                // the pending list.
                this.itemState.value = null
            }
            1 -> {
                if (boolean) {
                    val parsedItem = this.itemState.value as Item?
                    if (parsedItem != null) {
                        DownloadActions.gson
                        DownloadActions.startDownload(this.context, parsedItem)
                    }
                }
                this.itemState.value = null
            }
            else -> {
                // Unlike directions 0 and 1, this branch never clears itemState, so the held item
                // stays after either outcome.
                if (boolean) {
                    Toast.makeText(this.context, "Notification permission granted", Toast.LENGTH_SHORT).show()
                    val parsedItem2 = this.itemState.value as Item?
                    if (parsedItem2 != null) {
                        startItemDownload(this.context, parsedItem2)
                    }
                } else {
                    Toast.makeText(this.context, "Notification permission denied. Download notifications won't be shown.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    constructor(context: Context, selectedItem: MutableState<Item?>) : this(selectedItem as MutableState<Any?>, context, 2)
}
