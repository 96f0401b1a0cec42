package y4

import android.net.Uri

/** URI checks of the image loader. */
object UriUtils {
    /** Whether [uri] points into the app's assets (file:///android_asset/...), which a file mapper leaves alone. */
    fun isExcludedUri(uri: Uri): Boolean = uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
}
