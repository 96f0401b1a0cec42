package g0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs composable content in the composer that compiled code hands over. */
object Composables {
    fun run(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as Any as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }
}
