package app.player;

import com.google.android.gms.internal.measurement.K1_2;
import com.alrolio.jellywave.data.models.items.Item;

/**
 * Takes the same steps as ItemCallbackInvoker: it hands the stored item to the callback on every
 * invocation, with no null checks.
 */
public final class ItemCallbackDispatcher extends M7.i_2 implements U7.n_2 {
    public final PlayerEventCallback callback;
    public final Item item;

    public ItemCallbackDispatcher(PlayerEventCallback playerEventCallback, Item item, K7.c_2 continuation) {
        super(2, continuation);
        this.callback = playerEventCallback;
        this.item = item;
    }

    @Override
    public final Object p(Object result) {
        K1_2.d0(result);
        this.callback.invoke(this.item);
        return G7.v_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance from k carries the same callback and item.
        return ((ItemCallbackDispatcher) k((K7.c_2) continuation, (q9.v_2) scope)).p(G7.v_2.a);
    }

    @Override
    public final K7.c_2 k(K7.c_2 continuation, Object value) {
        PlayerEventCallback playerEventCallback = this.callback;
        return new ItemCallbackDispatcher(playerEventCallback, this.item, continuation);
    }
}
