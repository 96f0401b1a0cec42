package app.player;

import com.google.android.gms.internal.measurement.K1_2;

/**
 * Calls the stored callback with no arguments once per invocation. Any exception it throws is not
 * caught here.
 */
public final class CallbackInvoker extends M7.i_2 implements U7.n_2 {
    public final PlayerViewModelCallback callback;

    public CallbackInvoker(PlayerViewModelCallback playerViewModelCallback, K7.c_2 continuation) {
        super(2, continuation);
        this.callback = playerViewModelCallback;
    }

    @Override
    public final Object p(Object result) {
        K1_2.d0(result);
        this.callback.invoke();
        return G7.v_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs on a new instance built by k with the same callback.
        return ((CallbackInvoker) k((K7.c_2) continuation, (q9.v_2) scope)).p(G7.v_2.a);
    }

    @Override
    public final K7.c_2 k(K7.c_2 continuation, Object value) {
        return new CallbackInvoker(this.callback, continuation);
    }
}
