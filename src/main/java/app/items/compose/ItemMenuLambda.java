/*
 * Composable wrapper taking a Composer and an Integer that renders either an item header or a
 * people section for a fixed item and navigation controller. Kind 0, kind 4 and every kind above 4
 * call ItemHeader, while kinds 1 to 3 call PeopleSection. Only kind 0 inspects the incoming int
 * and may skip; the other kinds always call through with a forced flag word.
 */
package app.items.compose;

import com.alrolio.jellywave.data.models.items.Item;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemMenuLambda implements Function2 {
    public final Item item;
    public final NavController controller;
    public final int kind;

    /**
     * The two-argument form fixes kind at 0, the skippable header branch.
     */
    public ItemMenuLambda(Item item, NavController controller) {
        this.kind = 0;
        this.item = item;
        this.controller = controller;
    }

    public ItemMenuLambda(Item item, NavController controller, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p0;
                // The body runs unless the low two bits of the int equal 2 and the composer
                // reports it may skip; for example 2 with skipping on jumps to the group end,
                // while 3 or 0 always renders the header.
                if ((((Integer) p1).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Passes 0 as the flag word, so ItemHeader gets no forced-change bit from this
                    // branch.
                    DetailsScreensKt.ItemHeader(item, controller, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) p1).intValue();
                // Kinds 1, 2 and 3 are identical; the flag word of 1 forces PeopleSection to run
                // rather than skip.
                DetailsScreensKt.PeopleSection(item, controller, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) p1).intValue();
                DetailsScreensKt.PeopleSection(item, controller, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer) p1).intValue();
                DetailsScreensKt.PeopleSection(item, controller, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                ((Integer) p1).intValue();
                DetailsScreensKt.ItemHeader(item, controller, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) p1).intValue();
                DetailsScreensKt.ItemHeader(item, controller, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
