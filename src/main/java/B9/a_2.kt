package B9

/** A connection's address, under its shrunk name. */
typealias a_2 = okhttp3.Address
