package session

import coil.request.Options

/** Decodes an image under the request's options; may block. */
fun interface SessionResource {
    fun openSession(client: Options): SessionResult
}
