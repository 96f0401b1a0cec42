package app.ui.lambdas

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

/**
 * Modifier node of a zoomable element: its [transform], whether it takes gestures, the key that mouse-wheel
 * zoom needs, and the action a double tap runs at the tapped position.
 */
class GestureNode(
    val transform: GestureTransform,
    var enabled: Boolean,
    var requiredModifier: WheelZoomModifier,
    var onDoubleTap: suspend (Offset) -> Unit,
) : Modifier.Node() {
    /** The node's own coroutine scope (valid while it is attached). */
    fun coroutineScope(): CoroutineScope = coroutineScope
}

/** Scale and pan of a zoomable element as animated values; one scale serves both axes. */
class GestureTransform(initialScale: Float = 1f) {
    val scaleValue = Animatable(initialScale)
    val offsetX = Animatable(0f)
    val offsetY = Animatable(0f)

    /** The current scale. */
    fun scale(): Float = scaleValue.value
}

/** The current value of an animated value. */
fun Animatable<*, *>.current(): Any? = value

/** The key a mouse wheel needs to zoom: never, always, or with Ctrl, Shift, Alt or Meta held. */
enum class WheelZoomModifier { Disabled, Enabled, Ctrl, Shift, Alt, Meta }

/** The double-tap job of a [GestureNode]: runs the node's double-tap action at [position]. */
class GestureJob(val node: GestureNode, val position: Offset, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.onDoubleTap(position)
    }
}
