package app.player;

import com.google.android.gms.internal.measurement.K1_2;
import com.alrolio.jellywave.data.models.items.Item;

/**
 * Passes the stored item to the callback once per invocation. The item is final, so another item
 * needs a new instance. Neither field is null-checked.
 */
public final class ItemCallbackInvoker extends M7.i_2 implements U7.n_2 {
    public final PlayerEventCallback callback;
    public final Item item;

    public ItemCallbackInvoker(PlayerEventCallback playerEventCallback, Item item, K7.c_2 continuation) {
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
        // k copies the callback and the item into a fresh instance before running, so each
        // invocation starts clean.
        return ((ItemCallbackInvoker) k((K7.c_2) continuation, (q9.v_2) scope)).p(G7.v_2.a);
    }

    @Override
    public final K7.c_2 k(K7.c_2 continuation, Object value) {
        PlayerEventCallback playerEventCallback = this.callback;
        return new ItemCallbackInvoker(playerEventCallback, this.item, continuation);
    }
}
