package z9

/** A coroutine mutex, under its shrunk name. */
typealias c_2 = kotlinx.coroutines.sync.Mutex
