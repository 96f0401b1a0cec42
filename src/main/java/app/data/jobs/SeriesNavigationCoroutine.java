/*
 * Coroutine body that asks ItemsViewModel to load items for itemId unless currentState is already
 * a non-empty Success list. sectionKey chooses the type string passed to loadItems, and a non-null
 * fallbackType triggers a second loadItems call. invoke builds a fresh instance through create and
 * runs invokeSuspend directly with Unit.
 */
package app.data.jobs;

import app.widget.compat.NetworkState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.internal.measurement.AppHelpers;

import java.util.List;

public final class SeriesNavigationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String itemId;
    public final NetworkState currentState;
    public final String sectionKey;
    public final ItemsViewModel viewModel;
    public final String fallbackType;

    public SeriesNavigationCoroutine(String itemId, NetworkState currentState, String sectionKey, ItemsViewModel viewModel, String fallbackType, Continuation completion) {
        super(2, completion);
        this.itemId = itemId;
        this.currentState = currentState;
        this.sectionKey = sectionKey;
        this.viewModel = viewModel;
        this.fallbackType = fallbackType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope)obj;
        // Returns whatever invokeSuspend returns, which is always Unit because the body makes no
        // suspending calls.
        return ((SeriesNavigationCoroutine) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ItemsViewModel viewModel = this.viewModel;
        String fallbackType = this.fallbackType;
        return new SeriesNavigationCoroutine(itemId, currentState, sectionKey, viewModel, fallbackType, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppHelpers.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        String itemId = this.itemId;
        // A null itemId skips all loading and returns Unit.
        if (itemId != null) {
            NetworkState state = currentState;
            // items are already loaded
            if (state instanceof NetworkState.Success && !((List) ((NetworkState.Success) state).getData()).isEmpty()) {
                // An empty Success list, or any state that is not Success, falls through to
                // loading.
                return unit;
            }
            String str = "";
            String sectionKey = this.sectionKey;
            ItemsViewModel viewModel = this.viewModel;
            if (sectionKey != null) {
                // Known keys map to a fixed type; for example "p-episodes" loads "Episode".
                // "Playlist" loads nothing at this point, and any other key is passed as the type
                // unchanged.
                switch (sectionKey) {
                    case "p-series":
                        viewModel.loadItems(itemId, "Series");
                        break;
                    case "p-similar":
                        viewModel.loadItems(itemId, "Similar");
                        break;
                    case "p-episodes":
                        viewModel.loadItems(itemId, "Episode");
                        break;
                    case "p-musicvideo":
                        viewModel.loadItems(itemId, "MusicVideo");
                        break;
                    case "Playlist":
                        break;
                    case "p-movies":
                        viewModel.loadItems(itemId, "Movie");
                        break;
                    default:
                        viewModel.loadItems(itemId, sectionKey == null ? "" : sectionKey);
                        break;
                }
            } else {
                // With a null sectionKey the type is the empty string.
                viewModel.loadItems(itemId, sectionKey == null ? "" : sectionKey);
            }
            // The value of fallbackType itself is never passed on. When it is non-null, loadItems
            // runs again with sectionKey or the empty string, so "Playlist" with a fallbackType
            // still calls loadItems(itemId, "Playlist") and an unlisted key is requested twice.
            if (fallbackType != null) {
                viewModel.loadItems(itemId, sectionKey != null ? sectionKey : str);
            }
        }
        return unit;
    }
}
