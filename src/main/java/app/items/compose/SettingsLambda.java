/*
 * Composable wrapper that renders one titled content row from fixed text, network state,
 * navigation controller and selection callback. Kinds 0 and 1 call SimilarSection, and kind 2 and
 * above call MoviesRow. Each of the two groups always sends its own constant flag word, so the
 * outcome depends only on kind and the captured values.
 */
package app.items.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.widget.compat.NetworkState;

public final class SettingsLambda implements Function2 {
    public final NavController controller;
    public final Function1 onSelect;
    /**
     * Passed as the first argument to both SimilarSection and MoviesRow.
     */
    public final String text;
    public final NetworkState settings;
    public final int kind;

    public SettingsLambda(String text, NetworkState contentState, NavController navController, Function1 onSelect, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.settings = contentState;
        this.controller = navController;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                ((Integer) p1).intValue();
                // The SimilarSection constant differs from the MoviesRow one below, so moving a
                // kind from one function to the other must bring that function's constant along.
                int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
                DetailsScreensKt.SimilarSection(text, settings, controller, onSelect, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
                DetailsScreensKt.SimilarSection(text, settings, controller, onSelect, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(24625);
                DetailsScreensKt.MoviesRow(text, settings, controller, onSelect, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            // Negative kinds as well as kinds above 2 land here and render a movies row.
            default: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(24625);
                DetailsScreensKt.MoviesRow(text, settings, controller, onSelect, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
