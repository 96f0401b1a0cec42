package app.items.compose;

import com.google.android.gms.internal.measurement.K1_2;
import com.alrolio.jellywave.data.models.items.Item;

// Starts a "movie,series" lookup for the given item's id.
public final class FetchItemCoroutine extends M7.i_2 implements U7.n_2 {
    public final H3.C_2 $viewModel;
    public final Item $insertedItem;

    /**
     * Only the continuation changes between copies. The view model and item carry over unchanged.
     */
    public FetchItemCoroutine(H3.C_2 viewModel, Item item, K7.c_2 continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$insertedItem = item;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        q9.v_2 coroutineScope = (q9.v_2) scope;
        FetchItemCoroutine coroutine = (FetchItemCoroutine) k((K7.c_2) continuation, coroutineScope);
        G7.v_2 unit = G7.v_2.a;
        coroutine.p(unit);
        return unit;
    }

    @Override
    public final K7.c_2 k(K7.c_2 continuation, Object value) {
        return new FetchItemCoroutine(this.$viewModel, this.$insertedItem, continuation);
    }

    @Override
    public final Object p(Object result) {
        L7.a_2 coroutineSingletons = L7.a_2.COROUTINE_SUSPENDED;
        K1_2.d0(result);
        String id = this.$insertedItem.getId();
        // The id goes in the third argument and the query slot stays null. 90 goes with this
        // arrangement, while SearchQueryCoroutine uses 86 for the query form.
        H7.q_2.H(this.$viewModel, null, id, null, "movie,series", null, 90);
        return G7.v_2.a;
    }
}
