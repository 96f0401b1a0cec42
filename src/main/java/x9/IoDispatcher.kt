package x9

/** The IO dispatcher's holder under its shrunk name: [c] is the dispatcher. */
object IoDispatcher {
    val c = kotlinx.coroutines.Dispatchers.IO
}
