package app.images

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Label of one filter menu entry. The variant only tells the menus apart; both draw the same text.
 */
@Composable
fun DropdownItemText(text: String, variant: Int) {
    Text(text = text, color = Color.White, fontSize = 13.sp)
}

/**
 * Click on one filter menu entry: hands the entry to onSelect and closes the menu.
 */
class DropdownItemClick(
    private val onSelect: (String) -> Unit,
    private val value: String,
    private val expanded: MutableState<Boolean>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        onSelect(value)
        expanded.value = false
    }
}
