/*
 * Holds the gallery list as LiveData and turns a MediaStore image cursor into that list.
 * loadImages hands the resolver to MediaLoadCoroutine, which queries MediaStore, passes the cursor
 * to readMediaCursor and posts the filled list to galleryItems.
 */
package imagepicker

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrolio.jellywave.data.models.AlbumItem
import com.alrolio.jellywave.data.models.GalleryItem
import com.alrolio.jellywave.data.models.MediaItem

class GalleryViewModel : ViewModel() {

    /**
     * Filled by MediaLoadCoroutine.load with headers and images in cursor order.
     */
    val galleryItems: MutableLiveData<List<GalleryItem>> = MutableLiveData()
    private val isLoading = MutableLiveData(true)
    private val errorMessage = MutableLiveData<String?>()

    /** Reads the device's images into galleryItems, grouped under album headers. */
    suspend fun loadImages(resolver: ContentResolver) = MediaLoadCoroutine(resolver, this).load()

     fun readMediaCursor(
        cursor: Cursor,
        items: MutableList<GalleryItem>,
        collection: Uri,
    ) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so the
        // query projection must include all six columns.
        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
        val sizeColumn = cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)
        val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
        val bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
        val bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

        // A fresh cursor sits before its first row, so moveToNext visits every row, and an empty
        // cursor adds nothing.
        while (cursor.moveToNext()) {
            val id = cursor.getLong(idColumn)
            // Appends the id to the collection uri, so id 42 gives that uri ending in /42.
            val contentUri = ContentUris.withAppendedId(collection, id)
            val itemName = cursor.getString(nameColumn)
            val itemSize = cursor.getLong(sizeColumn)
            val itemMimeType = cursor.getString(mimeTypeColumn)

            // BUCKET_ID and BUCKET_DISPLAY_NAME can be null
            val bucketId = if (cursor.isNull(bucketIdColumn)) 0L else cursor.getLong(bucketIdColumn)
            val bucketName = if (cursor.isNull(bucketNameColumn)) "root" else cursor.getString(bucketNameColumn)

            // Add Album header if it doesn't exist
            if (items.none { it is AlbumItem && it.id == bucketId }) {
                items.add(AlbumItem(bucketId, bucketName))
            }

            // Add the actual media item
            items.add(MediaItem(bucketId, contentUri, itemName, itemSize, itemMimeType))
        }
    }
}
