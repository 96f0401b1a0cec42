/*
 * Applies a gesture node's state in three ways chosen by tag: it sets layer scale and translation
 * from the node's transform, reports whether a key event carries the node's required modifier, or
 * launches a gesture job for a position. The node is shared, so each call reads its current
 * values, not values captured at construction.
 */
package app.ui.lambdas

import app.runner.UnmatchedBranchException

import app.coroutines.Launcher
import androidx.compose.ui.geometry.Offset as PositionBox
import androidx.compose.ui.graphics.GraphicsLayerScope as LayerScope
import android.view.KeyEvent as KeyInput

/**
 * Function object for a [GestureNode]; [tag] selects the behavior of [invoke].
 */
class LayerLambda(val node: GestureNode, val tag: Int) : Function1<Any?, Any?> {
    /**
     * Tag 0 expects a layer scope, tag 1 a key event and returns a Boolean, and any other tag
     * expects a position.
     */
    override fun invoke(input: Any?): Any? {
        return when (tag) {
            0 -> {
                val layer = input as LayerScope
                val node = this.node
                // The same scale is applied to both axes.
                layer.scaleX = node.transform.scale()
                layer.scaleY = node.transform.scale()
                layer.translationX = (node.transform.offsetX.current() as Number).toFloat()
                layer.translationY = (node.transform.offsetY.current() as Number).toFloat()
                Unit
            }
            1 -> {
                val event = input as KeyInput
                val node = this.node
                // A disabled node never matches, whatever keys are held.
                val matches = if (node.enabled) {
                    val metaState = event.metaState
                    // Meta-state masks: 0x1000 Ctrl, 1 Shift, 2 Alt, 0x10000 Meta
                    when (node.requiredModifier.ordinal) {
                        // Ordinal 0 never matches, ordinal 1 matches every event, and ordinals
                        // beyond 5 throw.
                        0 -> false
                        1 -> true
                        2 -> (metaState and 0x1000) != 0
                        3 -> (metaState and 1) != 0
                        4 -> (metaState and 2) != 0
                        5 -> (metaState and 0x10000) != 0
                        else -> throw UnmatchedBranchException(0)
                    }
                } else {
                    false
                }
                matches
            }
            else -> {
                val position = input as PositionBox
                val node = this.node
                // Each position starts its own gesture job in the node's coroutine scope.
                Launcher.launch(node.coroutineScope(), null, GestureJob(node, position, null), 3)
                Unit
            }
        }
    }
}
