/*
 * Navigation callback with no arguments that opens a screen for the stored item. Kind 0 opens the
 * item's own details by its id and type, kind 2 opens its season, and kind 1 and every other kind
 * open its series. Each branch reads the ids from the item when it is invoked, not at
 * construction.
 */
package app.items.compose;

import com.alrolio.jellywave.data.models.items.Item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;
import helpers.ListHelpersKt;

public final class ItemActionLambda implements Function0 {
    public final int kind;
    public final Item item;
    public final NavController navController;

    public ItemActionLambda(NavController navController, Item item, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                NavController navController = this.navController;
                String id = item.getId();
                String type = item.getType();
                // Only the id and type come from the item; the null and the 8 are the same for
                // every call.
                ListHelpersKt.openItemDetails(navController, id, type, null, 8);
                return Unit.INSTANCE;
            }
            case 1: {
                String seriesId = item.getSeriesId();
                // The series id is passed on exactly as getSeriesId returns it, with no check here
                // for a missing value.
                ListHelpersKt.openItemOfType(this.navController, seriesId, "Series");
                return Unit.INSTANCE;
            }
            case 2: {
                String seasonId = item.getSeasonId();
                ListHelpersKt.openItemOfType(this.navController, seasonId, "Season");
                return Unit.INSTANCE;
            }
            default: {
                String seriesId2 = item.getSeriesId();
                ListHelpersKt.openItemOfType(this.navController, seriesId2, "Series");
                return Unit.INSTANCE;
            }
        }
    }
}
