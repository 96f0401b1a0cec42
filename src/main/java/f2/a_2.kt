package f2

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** A saver from its save and restore functions. */
@Suppress("UNUSED_PARAMETER")
fun <T : Any> a_2(kind: Int, save: Function2<SaverScope, T, Any?>, restore: Function1<Any, T?>): Saver<T, Any> =
    Saver(save = { value -> save(this, value) }, restore = restore)
