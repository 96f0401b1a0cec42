package p5

import app.api.ApiConfig

/** The server's address under this shrunk name. */
object a_2 {
    val c: String get() = ApiConfig.baseUrl.trimEnd('/')
}
