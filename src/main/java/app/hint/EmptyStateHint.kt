/*
 * Shows one string resource as a centred, padded text block over all the space the caller gives
 * it.
 */
package app.hint

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alrolio.jellywave.R

/**
 * The hint centred over the screen while there is nothing to show.
 */
@Composable
fun showEmptyState() {
    // fillMaxSize with centre alignment puts the text in the middle of the whole area, not at the
    // top.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The 32 dp padding keeps wrapped lines off the edges, and TextAlign.Center centres each
        // wrapped line, not just the block.
        Text(
            text = stringResource(R.string.home_empty_hint),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(32.dp)
        )
    }
}
