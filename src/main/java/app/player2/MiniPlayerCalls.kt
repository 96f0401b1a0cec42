package app.player2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import g0.Composables

/** The mini player in the form compiled code calls it. */
object MiniPlayerCalls {
    @Suppress("UNUSED_PARAMETER")
    fun MiniPlayer(viewModel: MusicPlayerViewModel, onClick: Function0<Any?>, modifier: Modifier, composer: Composer, changed: Int) =
        Composables.run(composer) { MiniPlayer(viewModel, { onClick() }, modifier) }
}
