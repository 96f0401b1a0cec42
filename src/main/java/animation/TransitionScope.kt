package animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/** The scope a navigation host's enter and exit transitions run in. */
typealias TransitionScope = AnimatedContentTransitionScope<NavBackStackEntry>

/** The host's default transitions: fade in and fade out; defaults is the mask of left-out arguments. */
object Transitions {
    fun enter(spec: FiniteAnimationSpec<Float>, defaults: Int): EnterTransition = fadeIn(spec)

    fun exit(spec: FiniteAnimationSpec<Float>, defaults: Int): ExitTransition = fadeOut(spec)
}
