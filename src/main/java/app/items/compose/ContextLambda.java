/*
 * Wraps one call to DetailsScreensKt.PersonDetails as a two-argument function taking a Composer
 * and an Integer, with the context, navigation controller and item fixed at construction. Both
 * branches of invoke make the same call with a flag word of 1 passed through updateChangedFlags,
 * so the kind value changes nothing in the result.
 */
package app.items.compose;

import android.content.Context;

import com.alrolio.jellywave.data.models.items.Item;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContextLambda implements Function2 {
    public final Context context;
    public final NavController controller;
    public final Item item;
    public final int kind;

    public ContextLambda(Context context, NavController navController, Item item, int changed, int kind) {
        this.kind = kind;
        this.context = context;
        this.controller = navController;
        this.item = item;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Kind 0 and every other kind, negatives included, render the same person details; only
        // the branch taken differs.
        switch (this.kind) {
            case 0: {
                ((Integer) p1).intValue();
                // A flag word of 1 sets the lowest bit, which Compose reads as a forced change, so
                // PersonDetails runs its body rather than skipping.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                NavController navController = controller;
                Item item = this.item;
                DetailsScreensKt.PersonDetails(context, navController, item, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) p1).intValue();
                NavController navController2 = this.controller;
                DetailsScreensKt.PersonDetails(this.context, navController2, item, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
