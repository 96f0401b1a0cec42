/*
 * Composable wrapper whose kind picks one of six sections, each given the same network state,
 * navigation controller and selection callback. Kinds pair up: 0 and 1 call EpisodesColumn, 2 and
 * 3 the details NextUpSection, 4 and 5 SeasonsSection, 6 and 7 LatestSection, 8 and 9
 * ContinueWatchingSection, and 10 and above the home NextUpSection. Every branch sends the same
 * constant flag word through updateChangedFlags.
 */
package app.items.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.widget.compat.NetworkState;
import app.home.ui.HomeScreenKt;

public final class PlayerLambda implements Function2 {
    /**
     * Holds the NetworkState given as contentState; the details sections take it as their first
     * argument and the home sections take it second.
     */
    public final NetworkState settings;
    public final NavController controller;
    public final Function1 onSelect;
    public final int kind;

    /**
     * The two constructors differ only in argument order, so callers can pass state and controller
     * either way round; both fill the same fields.
     */
    public PlayerLambda(NavController navController, NetworkState contentState, Function1 onSelect, int changed, int kind) {
        this.kind = kind;
        this.controller = navController;
        this.settings = contentState;
        this.onSelect = onSelect;
    }

    public PlayerLambda(NetworkState contentState, NavController navController, Function1 onSelect, int changed, int kind) {
        this.kind = kind;
        this.settings = contentState;
        this.controller = navController;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The details NextUpSection for kinds 2 and 3 and the home NextUpSection for 10 and above
        // are separate functions with different argument orders, so reassigning a kind swaps which
        // screen's section appears.
        switch (this.kind) {
            case 0: {
                ((Integer) p1).intValue();
                // The constant is the same in all twelve branches, so the flag word never depends
                // on kind.
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                DetailsScreensKt.EpisodesColumn(settings, controller, onSelect, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                DetailsScreensKt.EpisodesColumn(settings, controller, onSelect, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                DetailsScreensKt.NextUpSection(settings, controller, onSelect, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                DetailsScreensKt.NextUpSection(settings, controller, onSelect, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                DetailsScreensKt.SeasonsSection(settings, controller, onSelect, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                DetailsScreensKt.SeasonsSection(settings, controller, onSelect, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                // Home sections take the controller before the state, the reverse of the
                // DetailsScreensKt calls above.
                HomeScreenKt.LatestSection(controller, settings, onSelect, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                HomeScreenKt.LatestSection(controller, settings, onSelect, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            case 8: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                HomeScreenKt.ContinueWatchingSection(controller, settings, onSelect, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            case 9: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                HomeScreenKt.ContinueWatchingSection(controller, settings, onSelect, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            case 10: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                HomeScreenKt.NextUpSection(controller, settings, onSelect, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            // Any kind above 10, as well as negative kinds, falls here and renders the home
            // next-up section.
            default: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                HomeScreenKt.NextUpSection(controller, settings, onSelect, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
