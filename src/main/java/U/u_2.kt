package U

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeOptions

/**
 * A text input request: the value [h], its keyboard options [i], the edit and keyboard-action callbacks [c]
 * and [d], its owner's field state [e] and selection manager [f], and the keyboard controller [g].
 */
class u_2 {
    var h: h1.TextFieldText? = null
    var i: ImeOptions? = null
    var c: ((List<androidx.compose.ui.text.input.EditCommand>) -> Unit)? = null
    var d: ((androidx.compose.ui.text.input.ImeAction) -> Unit)? = null
    var e: Any? = null
    var f: Any? = null
    var g: SoftwareKeyboardController? = null
}
