/*
 * Calls AlbumTracksSection again with the captured list and two actions when the composer asks for
 * recomposition. invoke checks only that the changed argument is a non-null Integer and passes
 * updateChangedFlags(1) instead of its value. Both switch branches make the same call, so variant
 * does not change the output.
 */
package app.items.compose;

import java.util.List;

// Recomposes the item list section with the captured list and callbacks.
public final class ItemListRecomposeLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final List items;
    public final kotlin.jvm.functions.Function1 primaryAction;
    public final kotlin.jvm.functions.Function1 secondaryAction;

    public ItemListRecomposeLambda(List list, kotlin.jvm.functions.Function1 primaryAction, kotlin.jvm.functions.Function1 secondaryAction, int i, int variant) {
        this.variant = variant;
        this.items = list;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentVariant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Every variant, negative ones included, reaches one of two branches whose bodies are
        // identical.
        switch (currentVariant) {
            case 0:
                // Computed again on each call rather than taken from changedArg.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                DetailsScreensKt.AlbumTracksSection(this.items, this.primaryAction, this.secondaryAction, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                DetailsScreensKt.AlbumTracksSection(this.items, this.primaryAction, this.secondaryAction, composer, changedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
