package imagepicker

import androidx.recyclerview.widget.RecyclerView
import com.alrolio.jellywave.data.models.MediaItem
import com.alrolio.jellywave.databinding.ItemGalleryBinding
import com.alrolio.jellywave.databinding.ItemGalleryHeaderBinding

/** Holder of one image tile; onItemClick receives the tile's item. */
class MediaHolder(val binding: ItemGalleryBinding, val onItemClick: (MediaItem) -> Unit) :
    RecyclerView.ViewHolder(binding.root)

/** Holder of one album header. */
class AlbumHolder(val binding: ItemGalleryHeaderBinding) : RecyclerView.ViewHolder(binding.root)
