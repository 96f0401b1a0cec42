/*
 * No-argument callback that hands the stored item to a one-argument handler and then runs a second
 * no-argument action. Both branches do the same, so kind does not change the outcome.
 */
package app.items.compose;

import com.alrolio.jellywave.data.models.items.Item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemCallbackLambda implements Function0 {
    public final int kind;
    public final Item target;
    public final Function1 handler;
    public final Function0 clearAction;

    public ItemCallbackLambda(Function1 handler, Item item, Function0 clearAction, int kind) {
        this.kind = kind;
        this.target = item;
        this.handler = handler;
        this.clearAction = clearAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Item item = this.target;
                // The handler runs first, so the clear action runs after any change the handler
                // made; if the handler throws, the clear action is not reached.
                this.handler.invoke(item);
                this.clearAction.invoke();
                return Unit.INSTANCE;
            }
            default: {
                Item item2 = this.target;
                this.handler.invoke(item2);
                this.clearAction.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
