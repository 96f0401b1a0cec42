package util

import android.content.Context
import android.net.Uri
import android.util.Base64

/** The content behind [uri] as Base64 text, the form in which the server takes an uploaded image. */
fun readUriText(context: Context, uri: Uri): String =
    context.contentResolver.openInputStream(uri)!!.use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
