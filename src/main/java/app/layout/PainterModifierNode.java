package app.layout;

import P0.P_2;
import P0.S_2;
import P0.T_2;
import P0.b0_2;
import P0.i0_2;
import P0.l0_2;

import R0.K_2;
import R0.Q_2;

import com.google.android.gms.internal.measurement.B1_2;

/**
 * Draws `painter` at a size derived from its intrinsic size and `contentScale`, offset by
 * `alignment`, and measures its child from the same size rules.
 */
public final class PainterModifierNode extends s0.q_2 implements R0.n_2, R0.x_2 {
    public Painter painter;
    public s0.e_2 alignment;
    public P0.k contentScale;
    public float alpha;

    @Override
    public final void B(K_2 drawScope) {
        B0.b_2 drawContext = drawScope.a;
        long constrainedSize = constrainSize(drawContext.d());
        s0.e_2 alignment = this.alignment;
        w4.e_2 ignored = LayoutCompanion.instance;
        // Each size is packed as two 32-bit ints, the first in the upper half; the mask stops a
        // negative low value from sign-extending over the high half.
        long packedSize = (long) W7.a_2.M(y0.e_2.d(constrainedSize)) << 32 | (W7.a_2.M(y0.e_2.b(constrainedSize)) & 0xFFFFFFFFL);
        long size = drawContext.d();
        long aligned = alignment.a(packedSize, (long) W7.a_2.M(y0.e_2.d(size)) << 32 | (W7.a_2.M(y0.e_2.b(size)) & 0xFFFFFFFFL), drawScope.getLayoutDirection());
        // Unpacks the aligned offset the same way: the upper 32 bits give X, the lower give Y.
        float offsetX = (int)(aligned >> 32);
        float offsetY = (int)(aligned & 0xFFFFFFFFL);
        ((A1.b_2) drawContext.b.b).z(offsetX, offsetY);
        // The painter draws between a translation by the offset and its exact reversal, so
        // anything drawn later in this scope is not shifted.
        painter.g(drawScope, constrainedSize, alpha, null);
        ((A1.b_2) drawContext.b.b).z(-offsetX, -offsetY);
        // Runs after the translation is undone, so it uses the unshifted origin.
        drawScope.a();
    }

    @Override
    public final boolean B0() {
        return false;
    }

    /**
     * Returns 0L when the check below holds, and `size` unchanged when the painter has no
     * intrinsic size or the scale factor has an infinite or NaN part.
     */
    public final long constrainSize(long size) {
        if (y0.e_2.e(size)) {
            return 0L;
        }
        long intrinsicSize = painter.h();
        // 9205357640488583168L packs two NaN floats: no intrinsic size
        if (intrinsicSize != 9205357640488583168L) {
            float intrinsicWidth = y0.e_2.d(intrinsicSize);
            // An infinite or NaN intrinsic dimension is replaced by the matching dimension of
            // `size`, so only one axis needs to be intrinsic.
            float width = Float.isInfinite(intrinsicWidth) || Float.isNaN(intrinsicWidth) ? y0.e_2.d(size) : intrinsicWidth;
            float intrinsicHeight = y0.e_2.b(intrinsicSize);
            long scaled = B1_2.b(width, Float.isInfinite(intrinsicHeight) || Float.isNaN(intrinsicHeight) ? y0.e_2.b(size) : intrinsicHeight);
            long scaleFactor = contentScale.a(scaled, size);
            int ignoredScale = i0_2.a;
            // The scale factor holds two float bit patterns, X in the upper 32 bits and Y in the
            // lower.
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
     * Returns the constraints untouched when both hasFixedWidth and hasFixedHeight hold; otherwise
     * derives new constraints from the painter's size.
     */
    public final long scaleToFit(long size) {
        boolean hasFixedWidth = o1.a_2.f(size);
        boolean hasFixedHeight = o1.a_2.e(size);
        if (!hasFixedWidth || !hasFixedHeight) {
            int i;
            if (o1.a_2.d(size) && o1.a_2.c(size)) {
                i = 1;
            } else {
                i = 0;
            }
            long intrinsicSize = painter.h();
            if (intrinsicSize != 9205357640488583168L) {
                float targetWidth;
                int targetHeightInt;
                float targetHeight;
                // When i is set and either axis is fixed, the constraint values are used directly
                // and the intrinsic size is ignored.
                if (i != 0 && (hasFixedWidth || hasFixedHeight)) {
                    targetWidth = o1.a_2.h(size);
                    targetHeightInt = o1.a_2.g(size);
                    targetHeight = targetHeightInt;
                } else {
                    float intrinsicWidth = y0.e_2.d(intrinsicSize);
                    float intrinsicHeight = y0.e_2.b(intrinsicSize);
                    // A finite intrinsic dimension goes through p5.a_2.g with the two constraint
                    // values; a non-finite one falls back to o1.a_2.j or o1.a_2.i.
                    if (!Float.isInfinite(intrinsicWidth) && !Float.isNaN(intrinsicWidth)) {
                        w4.e_2 ignored = LayoutCompanion.instance;
                        targetWidth = p5.a_2.g(intrinsicWidth, o1.a_2.j(size), o1.a_2.h(size));
                    } else {
                        targetWidth = o1.a_2.j(size);
                    }
                    if (!Float.isInfinite(intrinsicHeight) && !Float.isNaN(intrinsicHeight)) {
                        w4.e_2 ignored = LayoutCompanion.instance;
                        targetHeight = p5.a_2.g(intrinsicHeight, o1.a_2.i(size), o1.a_2.g(size));
                    } else {
                        targetHeightInt = o1.a_2.i(size);
                        targetHeight = targetHeightInt;
                    }
                }
                long constrained = constrainSize(B1_2.b(targetWidth, targetHeight));
                float constrainedWidth = y0.e_2.d(constrained);
                float constrainedHeight = y0.e_2.b(constrained);
                return o1.a_2.a(size, o1.b_2.g(W7.a_2.M(constrainedWidth), size), 0, o1.b_2.f(W7.a_2.M(constrainedHeight), size), 0, 10);
            }
            // No intrinsic size: constraints are rewritten only when i is set, otherwise returned
            // as given.
            if (i != 0) {
                return o1.a_2.a(size, o1.a_2.h(size), 0, o1.a_2.g(size), 0, 10);
            }
        }
        return size;
    }

    @Override
    public final int S(Q_2 scope, P_2 measurable, int height) {
        if (painter.h() != 9205357640488583168L) {
            int width = measurable.U(o1.a_2.g(scaleToFit(o1.b_2.b(0, height, 7))));
            return Math.max(W7.a_2.M(y0.e_2.d(constrainSize(B1_2.b(width, height)))), width);
        }
        return measurable.U(height);
    }

    @Override
    public final int Y(Q_2 scope, P_2 measurable, int width) {
        if (painter.h() != 9205357640488583168L) {
            int height = measurable.c0(o1.a_2.h(scaleToFit(o1.b_2.b(width, 0, 13))));
            return Math.max(W7.a_2.M(y0.e_2.b(constrainSize(B1_2.b(width, height)))), height);
        }
        return measurable.c0(width);
    }

    /**
     * The child is measured under the scaleToFit constraints and this node takes exactly the
     * placeable's size.
     */
    @Override
    public final S_2 b(T_2 scope, P_2 measurable, long constraints) {
        b0_2 placeable = measurable.e(scaleToFit(constraints));
        int width = placeable.a_3;
        int height = placeable.b;
        C.l placement = new C.l(placeable, 14);
        return scope.i0(width, height, H7.v_2.a, placement);
    }

    @Override
    public final int f(Q_2 scope, P_2 measurable, int height) {
        if (painter.h() != 9205357640488583168L) {
            int width = measurable.Y(o1.a_2.g(scaleToFit(o1.b_2.b(0, height, 7))));
            return Math.max(W7.a_2.M(y0.e_2.d(constrainSize(B1_2.b(width, height)))), width);
        }
        return measurable.Y(height);
    }

    @Override
    public final int t(Q_2 scope, P_2 measurable, int width) {
        if (painter.h() != 9205357640488583168L) {
            int height = measurable.f(o1.a_2.h(scaleToFit(o1.b_2.b(width, 0, 13))));
            return Math.max(W7.a_2.M(y0.e_2.b(constrainSize(B1_2.b(width, height)))), height);
        }
        return measurable.f(width);
    }
}
