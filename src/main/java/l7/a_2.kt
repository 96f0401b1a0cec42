/*
 * Holds one lazy-grid item lambda that centres a progress indicator in a full-width box padded 16
 * dp on each side.
 */
package l7

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Image grid pieces: [i] is the spinner shown while more images load. */
object a_2 {
    /**
     * Because this is an object val, every caller gets the same lambda instance.
     */
    val i: @Composable LazyGridItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            // No progress value is passed, so it spins indefinitely.
            CircularProgressIndicator()
        }
    }
}
