/*
 * Adapts a PlayerViewModelCallback to the shape of a Kotlin suspend lambda so it can be launched
 * as a coroutine body. invokeSuspend checks the resumed result, calls the callback and finishes
 * with Unit in one step, because the body never suspends.
 */
package app.player;

import com.google.android.gms.internal.measurement.AppHelpers;

public final class CallbackRunner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlayerViewModelCallback callback;

    public CallbackRunner(PlayerViewModelCallback playerViewModelCallback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = playerViewModelCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in by the coroutine machinery is checked here, before the
        // callback runs.
        AppHelpers.throwOnFailure(result);
        this.callback.invoke();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create makes a new instance holding the same callback, and invokeSuspend runs on that instance.
        return ((CallbackRunner) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CallbackRunner(this.callback, continuation);
    }
}
