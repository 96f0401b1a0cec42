package q9

/** A coroutine scope, under its shrunk name. */
typealias v_2 = kotlinx.coroutines.CoroutineScope
