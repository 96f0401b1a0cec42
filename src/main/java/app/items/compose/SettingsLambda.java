package app.items.compose;

import base.Unit;
import functions.ComposableFunction2;
import functions.Function1;
import navigation.NavController;
import runtime.Composer;
import runtime.ComposerUtils;
import state.ContentState;

/**
 * Kinds 0 and 1 render SimilarSection with flags from 3073. Kind 2 and any other kind render
 * MoviesRow with flags from 24625.
 */
public final class SettingsLambda implements ComposableFunction2 {
    public final NavController controller;
    public final Function1 onSelect;
    public final String text;
    public final ContentState settings;
    public final int kind;

    /**
     * The changed argument is not stored. Each branch rebuilds its flags from its own constant.
     */
    public SettingsLambda(String text, ContentState contentState, NavController navController, Function1 onSelect, int changed, int kind) {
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
                int changed = ComposerUtils.updateChangedFlags(3073);
                DetailsScreensKt.SimilarSection(text, settings, controller, onSelect, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) p1).intValue();
                int changed = ComposerUtils.updateChangedFlags(3073);
                DetailsScreensKt.SimilarSection(text, settings, controller, onSelect, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) p1).intValue();
                // MoviesRow uses a different fixed flag value than SimilarSection. Keep each
                // constant with its own call when moving or merging cases.
                int changed = ComposerUtils.updateChangedFlags(24625);
                DetailsScreensKt.MoviesRow(text, settings, controller, onSelect, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) p1).intValue();
                int changed = ComposerUtils.updateChangedFlags(24625);
                DetailsScreensKt.MoviesRow(text, settings, controller, onSelect, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
