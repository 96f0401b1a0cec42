package x9

/** The IO dispatcher's holder under its shrunk name: [c] is the dispatcher. */
object d_2 {
    val c = kotlinx.coroutines.Dispatchers.IO
}
