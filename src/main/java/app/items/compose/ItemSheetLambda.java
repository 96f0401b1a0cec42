/*
 * Composable wrapper taking a Composer and an Integer that renders
 * DetailsScreensKt.ItemOptionsMenu with ten values captured at construction: navigation
 * controller, item, title, dismiss callback, expanded state, menu options, favorite and played
 * flags, refresh callback and item-changed callback. Every call forwards them in the same order
 * with one fixed flag word. All fields are final, so showing different values takes a new
 * instance.
 */
package app.items.compose;

import com.alrolio.jellywave.data.models.items.Item;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemSheetLambda implements Function2 {
    public final NavController navController;
    /**
     * The options array is stored by reference, so changes made to it after construction are seen
     * by the menu on the next call.
     */
    public final ItemMenuOption[] models;
    public final boolean favorite;
    public final boolean played;
    public final Item item;
    public final String title;
    public final Function0 onDismiss;
    public final boolean expanded;
    public final Function1 onItemChanged;
    public final Function0 onRefresh;

    public ItemSheetLambda(NavController navController, Item item, String title, Function0 onDismiss, boolean expanded, ItemMenuOption[] models, boolean favorite, boolean played, Function0 onRefresh, Function1 onItemChanged, int changed) {
        this.navController = navController;
        this.item = item;
        this.title = title;
        this.onDismiss = onDismiss;
        this.expanded = expanded;
        this.models = models;
        this.favorite = favorite;
        this.played = played;
        this.onRefresh = onRefresh;
        this.onItemChanged = onItemChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The same constant flag word passes through updateChangedFlags on every call, whatever
        // int the caller supplies.
        int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
        boolean expanded = this.expanded;
        boolean favorite = this.favorite;
        boolean played = this.played;
        DetailsScreensKt.ItemOptionsMenu(this.navController, this.item, this.title, this.onDismiss, expanded, this.models, favorite, played, this.onRefresh, this.onItemChanged, composer, changed);
        return Unit.INSTANCE;
    }
}
