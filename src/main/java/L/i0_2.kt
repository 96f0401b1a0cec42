package L

import androidx.compose.ui.unit.dp

/** Text field defaults: [a] is the cursor thickness. */
object i0_2 {
    val a = 2.dp
}
