/*
 * Draws a Painter as a leaf layout that has no children. The composable builds a modifier chain of
 * optional semantics, then an optional mirror, then a PainterElement; Compose uses that element to
 * create or update a PainterModifierNode, which holds the painter and its placement settings.
 * Because PainterElement is a data class, Compose skips update when all four fields are equal, and
 * invalidates measure or draw only when something changed.
 */
package app.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection

/** Shows a painter as the content of an image. */
object PainterImage {
    /**
     * Draws [painter] through a [PainterModifierNode] that sizes the content; with [autoMirror]
     * the drawing is flipped in right-to-left layouts.
     */
    @JvmStatic
    @Composable
    fun showPainter(
        owner: ContentScope,
        modifier: Modifier,
        painter: Painter,
        contentDescription: String?,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        autoMirror: Boolean,
    ) {
        // Accessibility services see an image role only when a description is given. A null
        // description adds no semantics at all.
        val semantics = if (contentDescription != null) {
            Modifier.semantics {
                this.contentDescription = contentDescription
                role = Role.Image
            }
        } else {
            Modifier
        }
        // A scale of -1 in x flips the content around its centre, so it is mirrored in place and
        // not moved off its bounds.
        val mirror = if (autoMirror && LocalLayoutDirection.current == LayoutDirection.Rtl) Modifier.scale(-1f, 1f) else Modifier
        // The layout takes only the smallest size its constraints allow, so any other size must
        // come from the modifier chain applied before it.
        Layout(
            modifier = modifier.then(semantics).then(mirror)
                .then(PainterElement(painter, alignment, contentScale, alpha)),
            measurePolicy = { _, constraints -> layout(constraints.minWidth, constraints.minHeight) {} },
        )
    }
}

/** Creates and updates the [PainterModifierNode] of one image. */
private data class PainterElement(
    val painter: Painter,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
) : ModifierNodeElement<PainterModifierNode>() {
    /**
     * A new node is filled in through update, so creating and updating set its fields the same
     * way; the node is not attached yet at that point, so nothing is invalidated.
     */
    override fun create(): PainterModifierNode = PainterModifierNode().also { update(it) }

    override fun update(node: PainterModifierNode) {
        // This check must read the old painter before it is replaced. A node with no painter yet
        // always counts as changed.
        val sizeChanged = node.painter == null || node.painter.intrinsicSize != painter.intrinsicSize
        node.painter = painter
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        // A detached node is neither measured nor drawn, so it is invalidated only while it is
        // attached.
        if (node.isAttached) {
            // A new painter with the same intrinsic size, for example 24x24 replaced by 24x24,
            // only redraws and does not trigger another measure.
            if (sizeChanged) node.invalidateMeasurement()
            node.invalidateDraw()
        }
    }
}
