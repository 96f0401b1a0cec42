package p0

import androidx.compose.runtime.saveable.SaverScope

/** The scope that checks values, which is the scope itself. */
val SaverScope.b: SaverScope get() = this

/** Whether the value can be saved (canBeSaved). */
fun SaverScope.b(value: Any): Boolean = canBeSaved(value)
