/*
 * Shows a flat list of album headers and image thumbnails and passes a tapped image to an
 * ImagePickerCallback. getItemViewType, onCreateViewHolder and onBindViewHolder must agree on the
 * codes 0 for header and 1 for image, or the holder casts fail.
 */
package imagepicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alrolio.jellywave.data.models.AlbumItem
import com.alrolio.jellywave.data.models.GalleryItem
import com.alrolio.jellywave.data.models.MediaItem
import com.alrolio.jellywave.databinding.ItemGalleryBinding
import com.alrolio.jellywave.databinding.ItemGalleryHeaderBinding

public class GalleryAdapter(
    private val callback: ImagePickerCallback,
    onSeen: (Int) -> Unit,
) : ListAdapter<GalleryItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<GalleryItem>() {
    /**
     * Two images count as the same row when their uris match, two headers when their names match,
     * and any other pair falls back to equals.
     */
    override fun areItemsTheSame(oldItem: GalleryItem, newItem: GalleryItem) = when {
        oldItem is MediaItem && newItem is MediaItem -> oldItem.uri == newItem.uri
        oldItem is AlbumItem && newItem is AlbumItem -> oldItem.albumName == newItem.albumName
        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: GalleryItem, newItem: GalleryItem) =
        oldItem == newItem
}) {

    private val mediaViewType: Int = 1

    // Any item that is neither header nor image throws, so the list may hold only these two kinds.
    override fun getItemViewType(position: Int) = when (val item = currentList[position]) {
        is AlbumItem -> 0
        is MediaItem -> mediaViewType
        else -> throw IllegalArgumentException("Unknown item type")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                // These casts hold only because onCreateViewHolder returns an AlbumHolder for code
                // 0 and a MediaHolder for every other code.
                val albumHolder = holder as AlbumHolder
                val albumItem = currentList[position] as AlbumItem
                albumHolder.binding.albumName.text = albumItem.albumName
            }

            mediaViewType -> {
                val mediaHolder = holder as MediaHolder
                val mediaItem = currentList[position] as MediaItem

                // Glide ties the request to the view, and a new load into the same ImageView
                // replaces the earlier one, so a recycled holder does not show a stale thumbnail.
                Glide.with(mediaHolder.itemView)
                    .load(mediaItem.uri)
                    .into(mediaHolder.binding.thumbnail)


                // The listener is set again on every bind so that it captures the item shown now,
                // not the one a recycled holder showed before.
                mediaHolder.itemView.setOnClickListener {
                    mediaHolder.onItemClick(mediaItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The lambda given to MediaHolder forwards whatever value it receives to callback.
        return if (viewType == 0) {
            AlbumHolder(
                ItemGalleryHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else
            MediaHolder(
                ItemGalleryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ) { callback.invoke(it) }

    }


}
