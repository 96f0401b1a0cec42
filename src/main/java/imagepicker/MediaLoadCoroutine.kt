/*
 * Queries MediaStore for all images, newest first, and fills the view model's gallery list from
 * the result.
 */
package imagepicker

import android.content.ContentResolver
import android.os.Build
import android.provider.MediaStore
import com.alrolio.jellywave.data.models.GalleryItem

class MediaLoadCoroutine(private val resolver: ContentResolver, private val viewModel: GalleryViewModel) {
    suspend fun load() {
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        // From Android 10 the collection comes from the external volume name, and older versions
        // use the fixed external content uri.
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val list = mutableListOf<GalleryItem>()
        // If query returns null, use is skipped and an empty list is posted. use closes the cursor
        // even if reading throws.
        resolver.query(collection, projection, null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC")
            ?.use { mediaCursor ->
                viewModel.readMediaCursor(mediaCursor, list,collection)
            }
        // postValue hands the list to the main thread, so load() may run on any thread.
        viewModel.galleryItems.postValue(list)
    }
}
