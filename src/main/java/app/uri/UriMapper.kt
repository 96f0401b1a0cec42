/*
 * Converts request data into another form chosen by kind. It turns a byte array into a ByteBuffer,
 * a Uri into a File, an HttpUrl into its imported value, and a resource id or resource-name Uri
 * into an id-based android.resource Uri. Any other kind turns a String into a Uri. A null result
 * means the input is not handled.
 */
package app.uri

import android.content.ContentResolver.SCHEME_ANDROID_RESOURCE
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import B9.value
import coil.request.Options as MapOptions
import okhttp3.HttpUrl as Url
import y4.UriUtils
import java.io.File
import java.nio.ByteBuffer

class UriMapper(
	val kind: Int,
) {
	fun map(data: Any, option: MapOptions): Any? {
		return when (kind) {
			0 -> ByteBuffer.wrap(data as ByteArray)
			1 -> {
				data as Uri

				when {
					UriUtils.isExcludedUri(data) -> null
					data.scheme?.takeIf { it != "file" } != null -> null
					!(data.path.orEmpty().startsWith('/') && data.pathSegments.lastOrNull() != null) -> null
					data.scheme == "file" ->
						data.path?.let { File(it) }
					else -> File(data.toString())
				}
			}
			2 -> (data as Url).value
			3 -> {
				val context = option.context
				val resId = (data as Number).toInt()
				try {
					context.resources.getResourceEntryName(resId) ?: return null
					Uri.parse("$SCHEME_ANDROID_RESOURCE://${context.packageName}/$resId")
				} catch (e: Resources.NotFoundException) {
					null
				}
			}
			4 -> {
				data as Uri
				if (data.scheme != "android.resource" || data.authority.isNullOrBlank()) {
					return null
				}
				val pathSegments = data.pathSegments
				if (pathSegments.size != 2) {
					return null
				}
				val authority = data.authority.orEmpty()
				val targetResources = option.context.packageManager.getResourcesForApplication(authority)
				val resId = targetResources.getIdentifier(pathSegments[1], pathSegments[0], authority)
				// getIdentifier returns 0 for an unknown name or type, which throws
				// IllegalStateException here instead of returning null.
				check(resId != 0) { "Invalid android.resource URI: $data" }

				"$SCHEME_ANDROID_RESOURCE://$authority/$resId".toUri()
			}
			else -> Uri.parse(data as String)
		}
	}
}
