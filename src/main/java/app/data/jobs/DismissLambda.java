/*
 * Dismiss callback that clears a Compose MutableState through ItemComposablesKt.resetState(state,
 * false) and then calls onDismiss. invoke branches on index, but every branch runs the same two
 * calls, so index does not change the outcome.
 */
package app.data.jobs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class DismissLambda implements Function0 {
    public final int index;
    public final Function0 onDismiss;
    public final MutableState state;

    public DismissLambda(Function0 onDismiss, MutableState state, int index) {
        this.index = index;
        this.onDismiss = onDismiss;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // resetState always runs before onDismiss, so an onDismiss that reads state sees the reset
        // value.
        switch (index) {
            case 0:
                ItemComposablesKt.resetState(state, false);
                onDismiss.invoke();
                return Unit.INSTANCE;
            case 1:
                ItemComposablesKt.resetState(state, false);
                onDismiss.invoke();
                return Unit.INSTANCE;
            case 2:
                ItemComposablesKt.resetState(state, false);
                onDismiss.invoke();
                return Unit.INSTANCE;
            default:
                ItemComposablesKt.resetState(state, false);
                onDismiss.invoke();
                return Unit.INSTANCE;
        }
    }
}
