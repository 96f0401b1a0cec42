package session

/** A decoded image. */
typealias SessionResult = coil.decode.DecodeResult
