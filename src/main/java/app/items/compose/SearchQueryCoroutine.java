/*
 * Runs a navigateToItems call for a query string as a coroutine body. invoke makes a fresh copy
 * through create with the supplied continuation, runs invokeSuspend once with Unit, and returns
 * Unit. invokeSuspend checks the result before navigating.
 */
package app.items.compose;

import com.google.android.gms.internal.measurement.AppHelpers;

// Starts a "movie,series" search for the given query text.
public final class SearchQueryCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.navigation.NavHostController navController;
    public final String query;

    public SearchQueryCoroutine(androidx.navigation.NavHostController navController, String query, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.navController = navController;
        this.query = query;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        SearchQueryCoroutine coroutine = (SearchQueryCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SearchQueryCoroutine(this.navController, this.query, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppHelpers.throwOnFailure(result);
        // The id argument is null and the query text is the fourth argument, with "movie,series"
        // fifth. Nothing suspends, so the body finishes in a single pass.
        ItemNavigationKt.navigateToItems(this.navController, null, null, this.query, "movie,series", null);
        return kotlin.Unit.INSTANCE;
    }
}
