package app.itemdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** Runs [content] in [composer], the composer that a compiled content lambda of this package is handed. */
fun composeIn(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as Any as Function2<Composer, Int, Unit>).invoke(composer, 1)
}

/** The string [resId], read in [composer] inside a replace group of [key]. */
fun stringIn(composer: Composer, key: Int, resId: Int): String {
    composer.startReplaceGroup(key)
    val read: @Composable () -> String = { stringResource(resId) }
    @Suppress("UNCHECKED_CAST")
    val text = (read as Any as Function2<Composer, Int, String>).invoke(composer, 0)
    composer.endReplaceGroup()
    return text
}
