/*
 * Runs a navigateToItems call for one item's id as a coroutine body. invoke copies the coroutine
 * through create with the new continuation, runs invokeSuspend once with Unit, and returns Unit
 * whatever invokeSuspend yields. invokeSuspend never suspends, so the navigation happens inside
 * that single call.
 */
package app.items.compose;

import com.google.android.gms.internal.measurement.AppHelpers;
import com.alrolio.jellywave.data.models.items.Item;

// Starts a "movie,series" lookup for the given item's id.
public final class FetchItemCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.navigation.NavHostController navController;
    public final Item item;

    /**
     * Only the continuation changes between copies. The nav controller and item carry over unchanged.
     */
    public FetchItemCoroutine(androidx.navigation.NavHostController navController, Item item, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.navController = navController;
        this.item = item;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        FetchItemCoroutine coroutine = (FetchItemCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new FetchItemCoroutine(this.navController, this.item, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs before the id is read, so if it throws, no navigation takes place.
        AppHelpers.throwOnFailure(result);
        String id = this.item.getId();
        // The id is the third argument and "movie,series" the fifth; the second, fourth and sixth
        // are null.
        ItemNavigationKt.navigateToItems(this.navController, null, id, null, "movie,series", null);
        return kotlin.Unit.INSTANCE;
    }
}
