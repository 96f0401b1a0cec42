package B9

import okhttp3.HttpUrl

/** The URL as text. */
val HttpUrl.value: String get() = toString()
