/*
 * Sealed base of gallery entries, so a when over its subclasses is exhaustive.
 */
package com.alrolio.jellywave.data.models

sealed class GalleryItem(val id: Long)
