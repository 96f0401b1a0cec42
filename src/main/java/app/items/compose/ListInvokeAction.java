/*
 * Turns a one-argument action and a list into a no-argument callback: invoke hands the same list
 * instance to the action on each call and returns Unit. Both variant branches make the identical
 * call, so variant does not change the result.
 */
package app.items.compose;

import java.util.List;

// Passes the captured list to the captured action.
public final class ListInvokeAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function1 action;
    public final List list;

    public ListInvokeAction(kotlin.jvm.functions.Function1 action, List list, int variant) {
        this.variant = variant;
        this.action = action;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke(this.list);
                return kotlin.Unit.INSTANCE;
            default:
                this.action.invoke(this.list);
                return kotlin.Unit.INSTANCE;
        }
    }
}
