/*
 * Acts as a one-argument function so it can be passed as a plain lambda, and mode decides whether
 * the value is a list to show or a picked image to return.
 */
package imagepicker

import android.app.Activity
import android.content.Intent
import android.view.View
import com.alrolio.jellywave.data.models.GalleryItem
import com.alrolio.jellywave.data.models.MediaItem
import com.alrolio.jellywave.ui.image_picker.ImagePickerFullScreen

// mode 0 receives the loaded gallery list, any other mode handles a picked media item
class ImagePickerCallback(private val screen: ImagePickerFullScreen, private val mode: Int) :
    (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // The cast checks only that value is a List. An empty list shows emptyText, and a
                // non-empty one leaves its visibility unchanged.
                val list = value as List<GalleryItem>
                if (list.isEmpty()) {
                    screen.binding!!.emptyText.visibility = View.VISIBLE
                }
                screen.adapter?.submitList(list)
            }

            else -> {
                val mediaItem = value as MediaItem
                val uri = mediaItem.uri
                val intent = Intent()
                // Returns the picked uri as a string under the extra uri, with RESULT_OK, before
                // the screen closes.
                intent.putExtra("uri", uri.toString())
                screen.setResult(Activity.RESULT_OK, intent)
                screen.finish()
            }
        }
    }

}
