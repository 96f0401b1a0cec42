package d2

/** A holder chosen by its kind. */
class c_2(val kind: Int) {
    companion object {
        /** A top-to-bottom gradient through the colours. */
        fun r(colors: List<androidx.compose.ui.graphics.Color?>): androidx.compose.ui.graphics.Brush =
            androidx.compose.ui.graphics.Brush.verticalGradient(colors.filterNotNull())
    }
}
