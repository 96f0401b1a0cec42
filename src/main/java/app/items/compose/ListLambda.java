/*
 * Composable wrapper that renders DetailsScreensKt.ChipGroup for a fixed title, list and two
 * one-argument callbacks. Both kinds make the identical call with the same constant flag word, so
 * any kind value gives the same chips.
 */
package app.items.compose;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListLambda implements Function2 {
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final String title;
    /**
     * The list is held by reference, not copied, so ChipGroup sees its contents as they stand at
     * each call.
     */
    public final List items;
    public final int kind;

    public ListLambda(String title, List items, Function1 onSelect, Function1 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                ((Integer) p1).intValue();
                // The flag word is a constant rather than derived from the incoming int, so every
                // invocation reports the same change state.
                DetailsScreensKt.ChipGroup(title, items, onSelect, onDismiss, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) p1).intValue();
                DetailsScreensKt.ChipGroup(title, items, onSelect, onDismiss, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
        }
    }
}
