/*
 * Coroutine body that calls a PlayerViewModelCallback once per run. create pairs the held callback
 * with a fresh continuation, and invokeSuspend makes the call, returning Unit because there is
 * nothing to produce.
 */
package app.player;

import com.google.android.gms.internal.measurement.AppHelpers;

public final class CallbackTrigger extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlayerViewModelCallback callback;

    public CallbackTrigger(PlayerViewModelCallback playerViewModelCallback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = playerViewModelCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppHelpers.throwOnFailure(result);
        this.callback.invoke();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs on a new instance built by create with the same callback.
        return ((CallbackTrigger) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * The value argument is not stored, so a rerun depends only on the callback captured at
     * construction.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CallbackTrigger(this.callback, continuation);
    }
}
