package B9

/** A TLS handshake, under its shrunk name. */
typealias q_2 = okhttp3.Handshake
