package app.data.jobs;

import g0.Y;

public final class DismissLambda implements U7.a_2 {
    public final int index;
    public final U7.a_2 onDismiss;
    public final Y state;

    public DismissLambda(U7.a_2 onDismiss, Y state, int index) {
        this.index = index;
        this.onDismiss = onDismiss;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every index takes the same steps: resetState(state, false) first, then onDismiss, so the
        // state is cleared before the dismiss callback runs.
        switch (index) {
            case 0:
                ItemComposablesKt.resetState(state, false);
                onDismiss.invoke();
                return G7.v_2.a;
            case 1:
                ItemComposablesKt.resetState(state, false);
                onDismiss.invoke();
                return G7.v_2.a;
            case 2:
                ItemComposablesKt.resetState(state, false);
                onDismiss.invoke();
                return G7.v_2.a;
            default:
                ItemComposablesKt.resetState(state, false);
                onDismiss.invoke();
                return G7.v_2.a;
        }
    }
}
