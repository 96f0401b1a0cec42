package app.itemdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** The string [resId], read in [composer] inside a replace group of [key]. */
fun stringIn(composer: Composer, key: Int, resId: Int): String {
    composer.startReplaceGroup(key)
    val read: @Composable () -> String = { stringResource(resId) }
    @Suppress("UNCHECKED_CAST")
    val text = (read as Any as Function2<Composer, Int, String>).invoke(composer, 0)
    composer.endReplaceGroup()
    return text
}
