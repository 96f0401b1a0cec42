package imagepicker

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Album headers take the whole row of the picker's 3-column grid, images one column each.
 */
class GridSpanLookup(private val adapter: GalleryAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = if (adapter.getItemViewType(position) == 0) 3 else 1
}
