package app.layout;

/**
 * Recomposition callback that calls PlayerViewModel.showPainter again with the arguments captured
 * at construction.
 */
public final class PainterUpdateLambda implements U7.n_2 {
    public final ContentScope owner;
    public final s0.o_2 modifier;
    public final Painter painter;
    public final String contentDescription;
    public final s0.e_2 alignment;
    public final P0.k contentScale;
    public final float alpha;
    public final boolean autoMirror;
    public final int changedFlags;

    public PainterUpdateLambda(ContentScope owner, s0.o_2 modifier, Painter painter, String contentDescription, s0.e_2 alignment, P0.k contentScale, float alpha, boolean autoMirror, int changedFlags) {
        this.owner = owner;
        this.modifier = modifier;
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.autoMirror = autoMirror;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        g0.r_2 composer = (g0.r_2) o1;
        ((Integer) o2).getClass();
        // Bit 0 of changedFlags is forced on before g0.b_2.z; all other bits pass through as
        // captured.
        int updatedFlags = g0.b_2.z(changedFlags | 1);
        float alpha = this.alpha;
        boolean autoMirror = this.autoMirror;
        PlayerViewModel.showPainter(owner, modifier, painter, contentDescription, alignment, contentScale, alpha, autoMirror, composer, updatedFlags);
        return G7.v_2.a;
    }
}
