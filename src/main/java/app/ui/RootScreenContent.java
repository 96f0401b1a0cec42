package app.ui;

import androidx.compose.runtime.Composer;

import app.ui.screens.ScreenLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The root screen's content under the theme (kind 6): the screen dispatcher's kind 1 for the activity and the current route. */
public final class RootScreenContent implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final Object activity;
    public final Object currentRoute;

    public RootScreenContent(int kind, Object activity, Object currentRoute) {
        this.kind = kind;
        this.activity = activity;
        this.currentRoute = currentRoute;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        new ScreenLambda(1, activity, currentRoute).body(null, composer, changed);
        return Unit.INSTANCE;
    }
}
