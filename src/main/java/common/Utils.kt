package common

import app.api.ApiConfig
import com.alrolio.jellywave.data.models.items.Item

/** Helpers of the download actions: the server address and the name a download is shown under. */
object Utils {
    val baseUrl: String
        get() = ApiConfig.baseUrl

    /** The item's name, or its id when it has none. */
    fun fileNameFor(item: Item): String = item.name ?: item.id
}
