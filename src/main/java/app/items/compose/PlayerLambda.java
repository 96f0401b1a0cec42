package app.items.compose;

import base.Unit;
import functions.ComposableFunction2;
import functions.Function1;
import navigation.NavController;
import runtime.Composer;
import runtime.ComposerUtils;
import state.ContentState;
import app.home.ui.HomeScreenKt;

/**
 * Renders one list section from the stored state, controller and selection callback. Consecutive
 * kinds come in pairs that call the same section.
 */
public final class PlayerLambda implements ComposableFunction2 {
    public final ContentState settings;
    public final NavController controller;
    public final Function1 onSelect;
    public final int kind;

    /**
     * The two constructors differ only in argument order and store the same fields. The changed
     * argument is dropped by both.
     */
    public PlayerLambda(NavController navController, ContentState contentState, Function1 onSelect, int changed, int kind) {
        this.kind = kind;
        this.controller = navController;
        this.settings = contentState;
        this.onSelect = onSelect;
    }

    public PlayerLambda(ContentState contentState, NavController navController, Function1 onSelect, int changed, int kind) {
        this.kind = kind;
        this.settings = contentState;
        this.controller = navController;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Kinds 0-1 map to EpisodesColumn, 2-3 to the details NextUpSection, 4-5 to
        // SeasonsSection, 6-7 to LatestSection and 8-9 to ContinueWatchingSection. Kind 10 and
        // anything else map to the home NextUpSection.
        switch (this.kind) {
            case 0: {
                ((Integer) p1).intValue();
                // The flags always come from the fixed value 385. The incoming int is only cast,
                // never used.
                int changed = ComposerUtils.updateChangedFlags(385);
                // These sections take the flags first and the composer and state last. That order
                // differs from the other section calls in this package.
                DetailsScreensKt.EpisodesColumn(changed, controller, onSelect, (Composer) p0, settings);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) p1).intValue();
                int changed = ComposerUtils.updateChangedFlags(385);
                DetailsScreensKt.EpisodesColumn(changed, controller, onSelect, (Composer) p0, settings);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) p1).intValue();
                int changed = ComposerUtils.updateChangedFlags(385);
                // This is the details-screen NextUpSection. Kinds 10 and above use the
                // HomeScreenKt function of the same name, so the two cannot be swapped.
                DetailsScreensKt.NextUpSection(changed, controller, onSelect, (Composer) p0, settings);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer) p1).intValue();
                int changed = ComposerUtils.updateChangedFlags(385);
                DetailsScreensKt.NextUpSection(changed, controller, onSelect, (Composer) p0, settings);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Integer) p1).intValue();
                int changed = ComposerUtils.updateChangedFlags(385);
                DetailsScreensKt.SeasonsSection(changed, controller, onSelect, (Composer) p0, settings);
                return Unit.INSTANCE;
            }
            case 5: {
                ((Integer) p1).intValue();
                int changed = ComposerUtils.updateChangedFlags(385);
                DetailsScreensKt.SeasonsSection(changed, controller, onSelect, (Composer) p0, settings);
                return Unit.INSTANCE;
            }
            case 6: {
                ((Integer) p1).intValue();
                int changed = ComposerUtils.updateChangedFlags(385);
                HomeScreenKt.LatestSection(changed, controller, onSelect, (Composer) p0, settings);
                return Unit.INSTANCE;
            }
            case 7: {
                ((Integer) p1).intValue();
                int changed = ComposerUtils.updateChangedFlags(385);
                HomeScreenKt.LatestSection(changed, controller, onSelect, (Composer) p0, settings);
                return Unit.INSTANCE;
            }
            case 8: {
                ((Integer) p1).intValue();
                int changed = ComposerUtils.updateChangedFlags(385);
                HomeScreenKt.ContinueWatchingSection(changed, controller, onSelect, (Composer) p0, settings);
                return Unit.INSTANCE;
            }
            case 9: {
                ((Integer) p1).intValue();
                int changed = ComposerUtils.updateChangedFlags(385);
                HomeScreenKt.ContinueWatchingSection(changed, controller, onSelect, (Composer) p0, settings);
                return Unit.INSTANCE;
            }
            case 10: {
                ((Integer) p1).intValue();
                int changed = ComposerUtils.updateChangedFlags(385);
                HomeScreenKt.NextUpSection(changed, controller, onSelect, (Composer) p0, settings);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) p1).intValue();
                int changed = ComposerUtils.updateChangedFlags(385);
                HomeScreenKt.NextUpSection(changed, controller, onSelect, (Composer) p0, settings);
                return Unit.INSTANCE;
            }
        }
    }
}
