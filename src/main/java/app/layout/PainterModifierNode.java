/*
 * Modifier node that measures and draws a Painter inside the layout it decorates. Measurement, in
 * b and the four intrinsic methods, passes the incoming constraints through scaleToFit, which
 * calls constrainSize to fit the painter's intrinsic size under contentScale. draw calls
 * constrainSize on the draw area, offsets the painter by alignment, draws it, then draws the
 * node's content over it. The mutable painter, alignment, contentScale and alpha fields are read
 * again on every measure and draw.
 */
package app.layout;

import P0.i0_2;
import P0.l0_2;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.DrawModifierNode;

import kotlin.collections.MapsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class PainterModifierNode extends Modifier.Node implements DrawModifierNode, R0.x_2 {
    /**
     * Its intrinsic size decides whether any of the sizing logic applies. Compare it against the
     * no-intrinsic-size value used below.
     */
    public Painter painter;
    public Alignment alignment;
    public ContentScale contentScale;
    public float alpha;

    @Override
    public final void draw(ContentDrawScope drawScope) {
        DrawScope drawContext = drawScope;
        long constrainedSize = constrainSize(LayoutCompanion.size(drawContext));
        Alignment alignment = this.alignment;
        LayoutCompanion ignored = LayoutCompanion.instance;
        // Both sizes are rounded to whole pixels and packed with width in the high 32 bits and
        // height in the low 32 bits for LayoutCompanion.align. For example, 10.4 by 20.6 becomes
        // (10L << 32) | 21.
        long packedSize = (long) MathKt.roundToInt(y0.SizeHelpers.width(constrainedSize)) << 32 | (MathKt.roundToInt(y0.SizeHelpers.height(constrainedSize)) & 0xFFFFFFFFL);
        long size = LayoutCompanion.size(drawContext);
        long aligned = LayoutCompanion.align(alignment, packedSize, (long) MathKt.roundToInt(y0.SizeHelpers.width(size)) << 32 | (MathKt.roundToInt(y0.SizeHelpers.height(size)) & 0xFFFFFFFFL), drawScope.getLayoutDirection());
        // The aligned offset is unpacked the same way: the high 32 bits give x and the low 32 bits
        // give y.
        float offsetX = (int)(aligned >> 32);
        float offsetY = (int)(aligned & 0xFFFFFFFFL);
        // The translation is undone after the painter is drawn, so drawContent runs with the
        // original transform; the two translate calls must stay paired.
        drawContext.getDrawContext().getTransform().translate(offsetX, offsetY);
        LayoutCompanion.draw(painter, drawScope, constrainedSize, alpha, null);
        drawContext.getDrawContext().getTransform().translate(-offsetX, -offsetY);
        drawScope.drawContent();
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        // With false, Compose does not invalidate this node by itself when the node is updated, so
        // code that changes its fields must request measure or draw itself.
        return false;
    }

    /**
     * Returns 0 for an empty size. Returns size unchanged when the painter has no intrinsic size
     * or the scale factor is not finite. Otherwise returns l0_2.j applied to the intrinsic-based
     * size and the scale factor.
     */
    public final long constrainSize(long size) {
        if (y0.SizeHelpers.isEmpty(size)) {
            return 0L;
        }
        long intrinsicSize = LayoutCompanion.intrinsicSize(painter);
        // 9205357640488583168L packs two NaN floats: no intrinsic size
        if (intrinsicSize != 9205357640488583168L) {
            float intrinsicWidth = y0.SizeHelpers.width(intrinsicSize);
            // A non-finite intrinsic dimension is replaced by the matching dimension of size;
            // intrinsic (Infinity, 50) against size (200, 100) becomes (200, 50) before scaling.
            float width = Float.isInfinite(intrinsicWidth) || Float.isNaN(intrinsicWidth) ? y0.SizeHelpers.width(size) : intrinsicWidth;
            float intrinsicHeight = y0.SizeHelpers.height(intrinsicSize);
            long scaled = SizeKt.Size(width, Float.isInfinite(intrinsicHeight) || Float.isNaN(intrinsicHeight) ? y0.SizeHelpers.height(size) : intrinsicHeight);
            long scaleFactor = LayoutCompanion.computeScaleFactor(contentScale, scaled, size);
            int ignoredScale = i0_2.a;
            // The factor holds float bits for x in the high half and y in the low half. If either
            // is NaN or infinite, the method falls through and returns size.
            float scaleX = Float.intBitsToFloat((int)(scaleFactor >> 32));
            if (!Float.isInfinite(scaleX) && !Float.isNaN(scaleX)) {
                float scaleY = Float.intBitsToFloat((int)(scaleFactor & 0xFFFFFFFFL));
                if (!Float.isInfinite(scaleY) && !Float.isNaN(scaleY)) {
                    return l0_2.j(scaled, scaleFactor);
                }
            }
        }
        return size;
    }

    /**
     * Adjusts measurement constraints for the painter. Constraints fixed in both dimensions return
     * unchanged; otherwise a target size is chosen, passed through constrainSize, rounded, and
     * written back via o1.ConstraintsHelpers.copy.
     */
    public final long scaleToFit(long size) {
        boolean hasFixedWidth = o1.ConstraintsHelpers.hasFixedWidth(size);
        boolean hasFixedHeight = o1.ConstraintsHelpers.hasFixedHeight(size);
        if (!hasFixedWidth || !hasFixedHeight) {
            int i;
            // i records whether both dimensions are bounded; it decides both the choice of target
            // and the fallback when there is no intrinsic size.
            if (o1.ConstraintsHelpers.hasBoundedWidth(size) && o1.ConstraintsHelpers.hasBoundedHeight(size)) {
                i = 1;
            } else {
                i = 0;
            }
            long intrinsicSize = LayoutCompanion.intrinsicSize(painter);
            if (intrinsicSize != 9205357640488583168L) {
                float targetWidth;
                int targetHeightInt;
                float targetHeight;
                // With bounded constraints and exactly one fixed dimension, the target is the
                // maximum width and height; otherwise each intrinsic dimension is used.
                if (i != 0 && (hasFixedWidth || hasFixedHeight)) {
                    targetWidth = o1.ConstraintsHelpers.maxWidth(size);
                    targetHeightInt = o1.ConstraintsHelpers.maxHeight(size);
                    targetHeight = targetHeightInt;
                } else {
                    float intrinsicWidth = y0.SizeHelpers.width(intrinsicSize);
                    float intrinsicHeight = y0.SizeHelpers.height(intrinsicSize);
                    // A finite intrinsic dimension goes through coerceIn with the two constraint
                    // values; a non-finite one falls back to o1.ConstraintsHelpers.minWidth or o1.ConstraintsHelpers.minHeight.
                    if (!Float.isInfinite(intrinsicWidth) && !Float.isNaN(intrinsicWidth)) {
                        LayoutCompanion ignored = LayoutCompanion.instance;
                        // For example, an intrinsic width of 300 with a minimum of 0 and a maximum
                        // of 200 gives a target of 200.
                        targetWidth = RangesKt.coerceIn(intrinsicWidth, o1.ConstraintsHelpers.minWidth(size), o1.ConstraintsHelpers.maxWidth(size));
                    } else {
                        targetWidth = o1.ConstraintsHelpers.minWidth(size);
                    }
                    if (!Float.isInfinite(intrinsicHeight) && !Float.isNaN(intrinsicHeight)) {
                        LayoutCompanion ignored = LayoutCompanion.instance;
                        targetHeight = RangesKt.coerceIn(intrinsicHeight, o1.ConstraintsHelpers.minHeight(size), o1.ConstraintsHelpers.maxHeight(size));
                    } else {
                        targetHeightInt = o1.ConstraintsHelpers.minHeight(size);
                        targetHeight = targetHeightInt;
                    }
                }
                long constrained = constrainSize(SizeKt.Size(targetWidth, targetHeight));
                float constrainedWidth = y0.SizeHelpers.width(constrained);
                float constrainedHeight = y0.SizeHelpers.height(constrained);
                return o1.ConstraintsHelpers.copy(size, o1.b_2.g(MathKt.roundToInt(constrainedWidth), size), 0, o1.b_2.f(MathKt.roundToInt(constrainedHeight), size), 0, 10);
            }
            // Without an intrinsic size, bounded constraints are copied with their maximum width
            // and height, and unbounded ones fall through unchanged.
            if (i != 0) {
                return o1.ConstraintsHelpers.copy(size, o1.ConstraintsHelpers.maxWidth(size), 0, o1.ConstraintsHelpers.maxHeight(size), 0, 10);
            }
        }
        return size;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        if (LayoutCompanion.intrinsicSize(painter) != 9205357640488583168L) {
            // Passes o1.b_2.b(0, height, 7) through scaleToFit and asks the child for its min
            // intrinsic width at the resulting max height. It then returns the larger of that
            // width and the rounded width that constrainSize gives for it and height.
            int width = measurable.minIntrinsicWidth(o1.ConstraintsHelpers.maxHeight(scaleToFit(o1.b_2.b(0, height, 7))));
            return Math.max(MathKt.roundToInt(y0.SizeHelpers.width(constrainSize(SizeKt.Size(width, height)))), width);
        }
        // Without an intrinsic size the child's answer is returned as it is.
        return measurable.minIntrinsicWidth(height);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        if (LayoutCompanion.intrinsicSize(painter) != 9205357640488583168L) {
            // Same steps as minIntrinsicWidth, with width and height swapped.
            int height = measurable.minIntrinsicHeight(o1.ConstraintsHelpers.maxWidth(scaleToFit(o1.b_2.b(width, 0, 13))));
            return Math.max(MathKt.roundToInt(y0.SizeHelpers.height(constrainSize(SizeKt.Size(width, height)))), height);
        }
        return measurable.minIntrinsicHeight(width);
    }

    @Override
    public final MeasureResult b(MeasureScope scope, Measurable measurable, long constraints) {
        // The child is measured under the scaleToFit constraints, and the layout takes exactly the
        // child's measured size.
        Placeable placeable = LayoutCompanion.measure(measurable, scaleToFit(constraints));
        int width = placeable.getWidth();
        int height = placeable.getHeight();
        C.l placement = new C.l(placeable, 14);
        return scope.layout(width, height, MapsKt.emptyMap(), placement);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        if (LayoutCompanion.intrinsicSize(painter) != 9205357640488583168L) {
            // Same steps as minIntrinsicWidth, but uses the child's max intrinsic width;
            // maxIntrinsicHeight below mirrors it.
            int width = measurable.maxIntrinsicWidth(o1.ConstraintsHelpers.maxHeight(scaleToFit(o1.b_2.b(0, height, 7))));
            return Math.max(MathKt.roundToInt(y0.SizeHelpers.width(constrainSize(SizeKt.Size(width, height)))), width);
        }
        return measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        if (LayoutCompanion.intrinsicSize(painter) != 9205357640488583168L) {
            int height = measurable.maxIntrinsicHeight(o1.ConstraintsHelpers.maxWidth(scaleToFit(o1.b_2.b(width, 0, 13))));
            return Math.max(MathKt.roundToInt(y0.SizeHelpers.height(constrainSize(SizeKt.Size(width, height)))), height);
        }
        return measurable.maxIntrinsicHeight(width);
    }
}
