/*
 * Composable wrapper with two uses chosen by kind: kinds 0 and 1 render
 * DetailsScreensKt.MoviesSection from a network state, navigation controller and selection
 * callback, while kind 2 wraps LazyLayoutPinnableItem for a lazy-list row. Fields are typed as
 * Object and Function so one class can hold either set, and each branch casts them back to what
 * its call needs.
 */
package app.items.compose;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.widget.compat.NetworkState;

public final class ScopedLambda implements Function2 {
    /**
     * Holds the network state for kinds 0 and 1, or the row key for the pinnable-item branch.
     */
    public final Object settings;
    /**
     * Holds the navigation controller for kinds 0 and 1, or the pinned item list for the
     * pinnable-item branch.
     */
    public final Object controller;
    public final Function payload;
    public final int changedBits;
    public final int defaultBits;
    public final int kind;

    /**
     * For kind 0 or 1, invoke adds the force bit to the stored changed bits and hands the default
     * bits to MoviesSection unchanged.
     */
    public ScopedLambda(NetworkState contentState, NavController navController, Function1 onSelect, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.settings = contentState;
        this.controller = navController;
        this.payload = onSelect;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Always kind 2. changedBits carries the row index and defaultBits carries the caller's
     * changed flags. Using the other constructor with kind 2 would fail the LazyLayoutPinnedItemList cast in
     * invoke.
     */
    public ScopedLambda(Object key, int index, LazyLayoutPinnedItemList itemHolder, Function2 pagingScope, int changed) {
        this.kind = 2;
        this.settings = key;
        this.changedBits = index;
        this.controller = itemHolder;
        this.payload = pagingScope;
        this.defaultBits = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                int defaults = defaultBits;
                DetailsScreensKt.MoviesSection((NetworkState) settings, (NavController) controller, (Function1) payload, (Composer) p0, changed, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                int defaults = defaultBits;
                DetailsScreensKt.MoviesSection((NetworkState) settings, (NavController) controller, (Function1) payload, (Composer) p0, changed, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Here defaultBits, not changedBits, is the flag word, because the second
                // constructor put the caller's flags there and the row index in changedBits; for
                // example index 4 with flags 6 sends index 4 and 7 into updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.defaultBits | 1);
                LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(settings, changedBits, (LazyLayoutPinnedItemList) controller, (Function2) payload, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
