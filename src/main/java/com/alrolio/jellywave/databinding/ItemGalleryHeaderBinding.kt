/*
 * Inflates the item_gallery_header layout and pairs its root with the albumName TextView, looked
 * up once so the picker's header rows are bound without searching the view tree again.
 */
package com.alrolio.jellywave.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alrolio.jellywave.R

/** The views of item_gallery_header: the name of one album in the picker. */
class ItemGalleryHeaderBinding(val root: View, val albumName: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemGalleryHeaderBinding {
            val view = inflater.inflate(R.layout.item_gallery_header, parent, attachToParent)
            // A layout without an albumName view fails here with a NullPointerException from !!.
            return ItemGalleryHeaderBinding(view, view.findViewById<TextView>(R.id.albumName)!!)
        }
    }
}
