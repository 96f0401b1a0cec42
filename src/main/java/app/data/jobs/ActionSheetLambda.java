package app.data.jobs;

public final class ActionSheetLambda implements U7.n_2 {
    public final int index;
    public final boolean enabled;
    public final U7.a_2 onDismiss;
    public final U7.k onAction;

    public ActionSheetLambda(boolean enabled, U7.a_2 onDismiss, U7.k onAction, int changed, int index) {
        this.index = index;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        g0.r_2 composer = (g0.r_2) obj;
        ((Integer)obj2).getClass();
        // Both branches make the same call, so index does not change the result; flags always come
        // from g0.b_2.z(385).
        switch (index) {
            case 0:
                int flags = g0.b_2.z(385);
                U7.a_2 dismiss = this.onDismiss;
                U7.k action = this.onAction;
                ItemComposablesKt.showOptionsDialog(enabled, dismiss, action, composer, flags);
                return G7.v_2.a;
            default:
                flags = g0.b_2.z(385);
                dismiss = this.onDismiss;
                action = this.onAction;
                ItemComposablesKt.showOptionsDialog(enabled, dismiss, action, composer, flags);
                return G7.v_2.a;
        }
    }
}
