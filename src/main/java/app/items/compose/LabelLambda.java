/*
 * Composable wrapper that renders DetailsScreensKt.ExpandableText for a fixed label, index,
 * duration and visibility. The stored changed bits are re-sent with the lowest bit forced on, and
 * the default bits are passed unchanged.
 */
package app.items.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LabelLambda implements Function2 {
    public final long duration;
    public final String label;
    public final int changedBits;
    public final int index;
    public final int defaultBits;
    public final boolean visible;

    public LabelLambda(String label, int index, long duration, boolean visible, int changedBits, int defaultBits) {
        this.label = label;
        this.index = index;
        this.duration = duration;
        this.visible = visible;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p1).intValue();
        // OR-ing 1 keeps the caller's flags while setting the force bit; for example stored bits 6
        // become 7 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        int defaults = defaultBits;
        DetailsScreensKt.ExpandableText(label, index, duration, visible, (Composer) p0, changed, defaults);
        return Unit.INSTANCE;
    }
}
