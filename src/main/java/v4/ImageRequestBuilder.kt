package v4

import android.content.Context
import coil.request.ImageRequest

/** An image request being built: c is the data to load, a() builds the request. */
class ImageRequestBuilder(val context: Context) {
    var c: Any? = null

    fun a(): ImageRequest = ImageRequest.Builder(context).data(c).build()
}
