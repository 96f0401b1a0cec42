/*
 * Recomposition callback for one item card. invoke calls ItemComposablesKt.showItemCard again with
 * the item, modifier, enabled and selected flags, click handlers and defaults captured at
 * construction, using the Composer it is given.
 */
package app.data.jobs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.alrolio.jellywave.data.models.items.Item;

public final class ItemRowLambda implements Function2 {
    public final Item item;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final Function1 onClick;
    public final Function1 onLongClick;
    /**
     * Holds the caller's flag bits; every invocation derives its flags from this same value, so
     * changed 0 goes in as 0 | 1 = 1.
     */
    public final int changed;
    public final int defaults;

    public ItemRowLambda(Item item, Modifier modifier, boolean enabled, boolean selected, Function1 onClick, Function1 onLongClick, int changed, int defaults) {
        this.item = item;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer)obj2).getClass();
        // Bit 0 of changed is forced on before updateChangedFlags; defaults is passed through unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        Function1 onLongClick = this.onLongClick;
        int defaults = this.defaults;
        ItemComposablesKt.showItemCard(item, modifier, this.enabled, selected, onClick, onLongClick, composer, flags, defaults);
        // Always returns Unit; the Integer argument is cast but otherwise not read.
        return Unit.INSTANCE;
    }
}
