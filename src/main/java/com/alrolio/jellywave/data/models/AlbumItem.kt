/*
 * Gallery entry for an album, with its id and an optional name.
 */
package com.alrolio.jellywave.data.models

class AlbumItem(id: Long, val albumName: String?) : GalleryItem(id)
