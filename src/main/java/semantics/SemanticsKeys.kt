package semantics

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** Semantics keys set without a value. */
object SemanticsKeys {
    val FLAG: SemanticsPropertyKey<Unit> = SemanticsProperties.Heading
}
