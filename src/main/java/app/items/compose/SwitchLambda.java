/*
 * Composable wrapper that renders a titled section with a selected flag from fixed title, network
 * state, navigation controller and change callback. Kinds pair up: 0 and 1 call SeriesSection, 2
 * and 3 MusicVideosSection, and 4 and above EpisodesSection. Every branch forwards the stored
 * changed bits with the force bit set and passes the stored default bits as they are.
 */
package app.items.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.widget.compat.NetworkState;

public final class SwitchLambda implements Function2 {
    public final String title;
    public final boolean selected;
    public final NetworkState settings;
    public final NavController controller;
    public final Function1 onChange;
    /**
     * Caller's flag word captured at construction; invoke ORs in 1 before each call, so a stored 0
     * becomes 1 and a stored 5 stays 5.
     */
    public final int changedBits;
    /**
     * Passed through untouched as the last argument to whichever section is called, after the flag
     * word.
     */
    public final int defaultBits;
    public final int kind;

    public SwitchLambda(String title, boolean selected, NetworkState contentState, NavController navController, Function1 onChange, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.title = title;
        this.selected = selected;
        this.settings = contentState;
        this.controller = navController;
        this.onChange = onChange;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only kind selects the section; title, selected, settings, controller and onChange are
        // forwarded in the same order in all six branches, so the three section functions share
        // one parameter list.
        switch (this.kind) {
            case 0: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                DetailsScreensKt.SeriesSection(title, selected, settings, controller, onChange, (Composer) p0, changed, defaultBits);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                DetailsScreensKt.SeriesSection(title, selected, settings, controller, onChange, (Composer) p0, changed, defaultBits);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                DetailsScreensKt.MusicVideosSection(title, selected, settings, controller, onChange, (Composer) p0, changed, defaultBits);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                DetailsScreensKt.MusicVideosSection(title, selected, settings, controller, onChange, (Composer) p0, changed, defaultBits);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                DetailsScreensKt.EpisodesSection(title, selected, settings, controller, onChange, (Composer) p0, changed, defaultBits);
                return Unit.INSTANCE;
            }
            // Negative kinds and any kind above 4 render the episodes section.
            default: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                DetailsScreensKt.EpisodesSection(title, selected, settings, controller, onChange, (Composer) p0, changed, defaultBits);
                return Unit.INSTANCE;
            }
        }
    }
}
