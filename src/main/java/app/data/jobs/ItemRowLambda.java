package app.data.jobs;

import com.alrolio.jellywave.data.models.items.Item;

/**
 * Recomposition callback that calls showItemCard again with the captured arguments.
 */
public final class ItemRowLambda implements U7.n_2 {
    public final Item item;
    public final s0.r_2 modifier;
    public final boolean enabled;
    public final boolean selected;
    public final U7.k onClick;
    public final U7.k onLongClick;
    public final int changed;
    public final int defaults;

    public ItemRowLambda(Item item, s0.r_2 modifier, boolean enabled, boolean selected, U7.k onClick, U7.k onLongClick, int changed, int defaults) {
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
        g0.r_2 composer = (g0.r_2)obj;
        ((Integer)obj2).getClass();
        // Bit 0 of changed is forced on before g0.b_2.z; defaults is passed through unchanged.
        int flags = g0.b_2.z(changed | 1);
        U7.k onLongClick = this.onLongClick;
        int defaults = this.defaults;
        ItemComposablesKt.showItemCard(item, modifier, this.enabled, selected, onClick, onLongClick, composer, flags, defaults);
        return G7.v_2.a;
    }
}
