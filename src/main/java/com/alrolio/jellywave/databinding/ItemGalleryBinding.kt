/*
 * Inflates the item_gallery layout and pairs its root with the thumbnail ImageView, which is
 * looked up by id once at inflate time.
 */
package com.alrolio.jellywave.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alrolio.jellywave.R

/** The views of item_gallery: one image tile of the picker. */
class ItemGalleryBinding(val root: View, val thumbnail: ImageView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemGalleryBinding {
            val view = inflater.inflate(R.layout.item_gallery, parent, attachToParent)
            // The !! makes inflation throw at once when the layout has no thumbnail view, instead
            // of handing out a null.
            return ItemGalleryBinding(view, view.findViewById<ImageView>(R.id.thumbnail)!!)
        }
    }
}
