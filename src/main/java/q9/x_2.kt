package q9

import app.coroutines.Launcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** Coroutine builders under their shrunk names. */
object x_2 {
    /** launch: [block] in [scope] on [context] (the scope's own when bit 1 of [defaults] is set). */
    fun y(scope: CoroutineScope, context: CoroutineContext?, block: suspend (CoroutineScope) -> Unit, defaults: Int): Job =
        Launcher.launch(scope, context, block, defaults)
}
