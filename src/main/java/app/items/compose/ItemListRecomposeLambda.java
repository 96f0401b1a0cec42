package app.items.compose;

import java.util.List;

// Recomposes the item list section with the captured list and callbacks.
public final class ItemListRecomposeLambda implements U7.n_2 {
    public final int variant;
    public final List items;
    public final U7.k primaryAction;
    public final U7.k secondaryAction;

    /**
     * i is not stored, so variant alone picks the branch.
     */
    public ItemListRecomposeLambda(List list, U7.k primaryAction, U7.k secondaryAction, int i, int variant) {
        this.variant = variant;
        this.items = list;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentVariant = this.variant;
        g0.r_2 composer = (g0.r_2) composerArg;
        ((Integer) changedArg).getClass();
        // Both branches make the same call, so variant does not change the output.
        switch (currentVariant) {
            case 0:
                int changedFlags = g0.b_2.z(1);
                DetailsScreensKt.AlbumTracksSection(this.items, this.primaryAction, this.secondaryAction, composer, changedFlags);
                return G7.v_2.a;
            default:
                int changedFlags2 = g0.b_2.z(1);
                DetailsScreensKt.AlbumTracksSection(this.items, this.primaryAction, this.secondaryAction, composer, changedFlags2);
                return G7.v_2.a;
        }
    }
}
