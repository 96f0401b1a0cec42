package app.itemdetail;

import com.google.android.gms.internal.measurement.K1_2;

import g0.Y;

/**
 * Copies the captured title and enabled flag into two state holders. It never suspends.
 */
public final class StateResetCoroutine extends M7.i_2 implements U7.n_2 {
    public final boolean $enabled;
    public final Y $enabledState;
    public final String $item;
    public final Y $titleState;

    public StateResetCoroutine(String str, boolean z, Y titleState, Y enabledState, K7.c_2 continuation) {
        super(2, continuation);
        this.$item = str;
        this.$enabled = z;
        this.$titleState = titleState;
        this.$enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q9.v_2 coroutineScope = (q9.v_2) obj;
        // A fresh copy is built for each invocation, so every call runs with its own continuation.
        StateResetCoroutine coroutine = (StateResetCoroutine) k((K7.c_2) obj2, coroutineScope);
        G7.v_2 unit = G7.v_2.a;
        coroutine.p(unit);
        return unit;
    }

    @Override
    public final K7.c_2 k(K7.c_2 continuation, Object obj) {
        return new StateResetCoroutine(this.$item, this.$enabled, this.$titleState, this.$enabledState, continuation);
    }

    @Override
    public final Object p(Object obj) {
        L7.a_2 coroutineSingletons = L7.a_2.COROUTINE_SUSPENDED;
        K1_2.d0(obj);
        this.$titleState.setValue(this.$item);
        this.$enabledState.setValue(Boolean.valueOf(this.$enabled));
        return G7.v_2.a;
    }
}
