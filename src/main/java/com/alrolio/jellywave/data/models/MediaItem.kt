/*
 * A gallery entry for one media file, located by its Uri, with its name, size and MIME type.
 */
package com.alrolio.jellywave.data.models

import android.net.Uri

class MediaItem(
    id: Long,
    val uri: Uri,
    val name: String,
    val size: Long,
    val mimeType: String
) : GalleryItem(id = id)
