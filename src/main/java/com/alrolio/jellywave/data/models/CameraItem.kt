/*
 * Gallery entry that carries only its id, with no extra fields.
 */
package com.alrolio.jellywave.data.models

class CameraItem(id: Long) : GalleryItem(id)
