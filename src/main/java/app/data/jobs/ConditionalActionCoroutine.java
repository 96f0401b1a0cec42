package app.data.jobs;

import com.google.android.gms.internal.measurement.K1_2;

import g0.X0_2;

public final class ConditionalActionCoroutine extends M7.i_2 implements U7.n_2 {
    public final X0_2 condition;
    public final U7.a_2 action;

    public ConditionalActionCoroutine(X0_2 condition, U7.a_2 action, K7.c_2 completion) {
        this.condition = condition;
        this.action = action;
        super(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q9.v_2 scope = (q9.v_2)obj;
        // Builds a fresh instance through k and runs it at once with Unit; the result is always
        // Unit.
        ConditionalActionCoroutine coroutine = (ConditionalActionCoroutine) k((K7.c_2)obj2, scope);
        G7.v_2 unit = G7.v_2.a;
        coroutine.p(unit);
        return unit;
    }

    @Override
    public final K7.c_2 k(K7.c_2 completion, Object value) {
        return new ConditionalActionCoroutine(condition, action, completion);
    }

    @Override
    public final Object p(Object obj) {
        L7.a_2 suspended = L7.a_2.COROUTINE_SUSPENDED;
        K1_2.d0(obj);
        // Reads condition once when the body runs; action fires only if it is true at that moment.
        // A null value throws on unboxing.
        if ((Boolean) condition.getValue()) {
            action.invoke();
        }
        return G7.v_2.a;
    }
}
