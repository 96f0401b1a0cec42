package app.ui;

import androidx.compose.runtime.Composer;

import com.alrolio.jellywave.MainActivity;
import com.alrolio.jellywave.RootScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The root screen's content under the theme (kind 6): the routes and the mini player for the current route. */
public final class v_2 implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final Object activity;
    public final Object currentRoute;

    public v_2(int kind, Object activity, Object currentRoute) {
        this.kind = kind;
        this.activity = activity;
        this.currentRoute = currentRoute;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        RootScreenKt.RootContent((MainActivity) activity, (String) currentRoute, composer, changed & 1);
        return Unit.INSTANCE;
    }
}
