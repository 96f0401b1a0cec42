package q9

/** The coroutine dispatchers under their shrunk name: [a] is the holder itself. */
object CoroutineDispatchers {
    val a = kotlinx.coroutines.Dispatchers
}
