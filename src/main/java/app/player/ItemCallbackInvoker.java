/*
 * Pairs a PlayerEventCallback with an Item and runs the call inside a coroutine. invoke rebuilds
 * the lambda for the given continuation. invokeSuspend checks the incoming result, invokes the
 * callback with the item and completes with Unit.
 */
package app.player;

import com.google.android.gms.internal.measurement.AppHelpers;
import com.alrolio.jellywave.data.models.items.Item;

public final class ItemCallbackInvoker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlayerEventCallback callback;
    public final Item item;

    public ItemCallbackInvoker(PlayerEventCallback playerEventCallback, Item item, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = playerEventCallback;
        this.item = item;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppHelpers.throwOnFailure(result);
        // There is no suspension point here, so the call runs straight through on whatever thread
        // the coroutine is dispatched to.
        this.callback.invoke(this.item);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create copies the callback and the item into a fresh instance before running, so each
        // invocation starts clean.
        return ((ItemCallbackInvoker) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The first argument of create is dropped.
        return new ItemCallbackInvoker(this.callback, this.item, continuation);
    }
}
