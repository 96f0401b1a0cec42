/*
 * Coroutine body that delivers one Item to a PlayerEventCallback. Both are captured at
 * construction, and create copies them into an instance bound to a new continuation. invokeSuspend
 * passes the item to the callback and returns Unit without suspending.
 */
package app.player;

import com.google.android.gms.internal.measurement.AppHelpers;
import com.alrolio.jellywave.data.models.items.Item;

public final class ItemCallbackDispatcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlayerEventCallback callback;
    /**
     * Held by reference and handed unchanged to the callback on every run.
     */
    public final Item item;

    /**
     * The continuation goes to SuspendLambda with arity 2, matching the scope and continuation
     * arguments of Function2.
     */
    public ItemCallbackDispatcher(PlayerEventCallback playerEventCallback, Item item, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = playerEventCallback;
        this.item = item;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppHelpers.throwOnFailure(result);
        this.callback.invoke(this.item);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance from create carries the same callback and item.
        return ((ItemCallbackDispatcher) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ItemCallbackDispatcher(this.callback, this.item, continuation);
    }
}
