/*
 * Coroutine body that writes a fixed title and enabled flag into two MutableStates every time it
 * runs, whatever their current values. invoke builds a new instance via create with the same
 * captured values and runs the body straight through.
 */
package app.itemdetail;

import com.google.android.gms.internal.measurement.AppHelpers;

import androidx.compose.runtime.MutableState;

public final class StateResetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean enabled;
    public final MutableState enabledState;
    public final String title;
    public final MutableState titleState;

    /**
     * The String and boolean are the values written later. titleState and enabledState are the
     * targets they are written into.
     */
    public StateResetCoroutine(String str, boolean z, MutableState titleState, MutableState enabledState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.title = str;
        this.enabled = z;
        this.titleState = titleState;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        StateResetCoroutine coroutine = (StateResetCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new StateResetCoroutine(this.title, this.enabled, this.titleState, this.enabledState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppHelpers.throwOnFailure(obj);
        // titleState is set before enabledState, and enabled is boxed through Boolean.valueOf.
        this.titleState.setValue(this.title);
        this.enabledState.setValue(Boolean.valueOf(this.enabled));
        return kotlin.Unit.INSTANCE;
    }
}
