package H

import com.alrolio.jellywave.data.models.DownloadEntity

/** The key of a download row in the lists of [items] (kinds 2 and 3): the download's id. */
class DownloadRowKey(val items: List<*>, val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as DownloadEntity).id
}
