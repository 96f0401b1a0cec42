@file:OptIn(ExperimentalFoundationApi::class)

package c0

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchors

/** Draggable anchors at the positions the map gives. */
fun <T : Any> W_2(anchors: Map<T, Float>): DraggableAnchors<T> = DraggableAnchors {
    for ((value, position) in anchors) value at position
}
