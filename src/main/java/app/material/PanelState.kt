package app.material

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState

/** A sheet panel: the [draggable] state that settles it between its anchors. */
@OptIn(ExperimentalFoundationApi::class)
class PanelState(val draggable: AnchoredDraggableState<*>)
