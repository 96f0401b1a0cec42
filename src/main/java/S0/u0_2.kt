package S0

import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/** Composition locals of the platform under their shrunk names: [s] is the software keyboard controller. */
object u0_2 {
    val s = LocalSoftwareKeyboardController
}
