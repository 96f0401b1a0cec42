package app.scaffold

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The window insets a scaffold hands its content, in [insetsState]. */
class MutableInsetsHolder(initial: WindowInsets) {
    val insetsState: MutableState<WindowInsets> = mutableStateOf(initial)
}
