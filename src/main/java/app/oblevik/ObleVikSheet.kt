package app.oblevik

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The subtitle upload form ([content]) in a bottom sheet, shown while [visible]. */
object ObleVikSheet {
    /** Closing the sheet calls [onDismiss], then [onClosed]. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun show(visible: Boolean, onDismiss: () -> Unit, content: @Composable () -> Unit, onClosed: () -> Unit, modifier: Modifier) {
        if (!visible) return
        ModalBottomSheet(
            onDismissRequest = {
                onDismiss()
                onClosed()
            },
            modifier = modifier
        ) {
            content()
        }
    }
}
