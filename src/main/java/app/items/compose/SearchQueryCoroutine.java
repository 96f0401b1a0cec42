package app.items.compose;

import com.google.android.gms.internal.measurement.K1_2;

// Starts a "movie,series" search for the given query text.
public final class SearchQueryCoroutine extends M7.i_2 implements U7.n_2 {
    public final H3.C_2 $viewModel;
    public final String $query;

    public SearchQueryCoroutine(H3.C_2 viewModel, String query, K7.c_2 continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$query = query;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        q9.v_2 coroutineScope = (q9.v_2) scope;
        SearchQueryCoroutine coroutine = (SearchQueryCoroutine) k((K7.c_2) continuation, coroutineScope);
        G7.v_2 unit = G7.v_2.a;
        coroutine.p(unit);
        return unit;
    }

    @Override
    public final K7.c_2 k(K7.c_2 continuation, Object value) {
        return new SearchQueryCoroutine(this.$viewModel, this.$query, continuation);
    }

    @Override
    public final Object p(Object result) {
        L7.a_2 coroutineSingletons = L7.a_2.COROUTINE_SUSPENDED;
        K1_2.d0(result);
        // The query goes in the fourth argument and the id slot stays null, paired with 86 rather
        // than FetchItemCoroutine's 90. A null query is passed along unchanged.
        H7.q_2.H(this.$viewModel, null, null, this.$query, "movie,series", null, 86);
        return G7.v_2.a;
    }
}
