/*
 * Coroutine body that runs a callback only when a Compose State holds true at the moment the
 * coroutine runs. invoke builds a fresh copy through create, which shares the same condition and
 * action, and drives invokeSuspend with Unit.
 */
package app.data.jobs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.internal.measurement.AppHelpers;

import androidx.compose.runtime.State;

public final class ConditionalActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read once per run and cast to Boolean. A State holding another type throws
     * ClassCastException, and a null value throws NullPointerException when unboxed.
     */
    public final State condition;
    public final Function0 action;

    public ConditionalActionCoroutine(State condition, Function0 action, Continuation completion) {
        super(2, completion);
        this.condition = condition;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope)obj;
        // Builds a fresh instance through create and runs it at once with Unit; the result is always
        // Unit.
        ConditionalActionCoroutine coroutine = (ConditionalActionCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Ignores value, the scope, and copies only the two captured fields into a new instance
        // bound to completion.
        return new ConditionalActionCoroutine(condition, action, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppHelpers.throwOnFailure(obj);
        if ((Boolean) condition.getValue()) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
