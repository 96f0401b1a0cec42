package app.items.compose;

import java.util.List;

// Passes the captured list to the captured action.
public final class ListInvokeAction implements U7.a_2 {
    public final int variant;
    public final U7.k action;
    public final List list;

    public ListInvokeAction(U7.k action, List list, int variant) {
        this.variant = variant;
        this.action = action;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        // Both variants hand the same list to action, unchanged and including null.
        switch (this.variant) {
            case 0:
                this.action.invoke(this.list);
                return G7.v_2.a;
            default:
                this.action.invoke(this.list);
                return G7.v_2.a;
        }
    }
}
