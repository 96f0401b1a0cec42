package u

import androidx.compose.runtime.Composer

/** A piece of foundation content that draws itself in the composer. */
interface J_2 {
    fun a(changed: Int, composer: Composer)
}
