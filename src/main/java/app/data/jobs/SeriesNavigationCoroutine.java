package app.data.jobs;

import com.google.android.gms.internal.measurement.K1_2;

import java.util.List;

public final class SeriesNavigationCoroutine extends M7.i_2 implements U7.n_2 {
    public final String itemId;
    public final u7.f_2 currentState;
    public final String sectionKey;
    public final ItemsViewModel viewModel;
    public final String fallbackType;

    public SeriesNavigationCoroutine(String itemId, u7.f_2 currentState, String sectionKey, ItemsViewModel viewModel, String fallbackType, K7.c_2 completion) {
        this.itemId = itemId;
        this.currentState = currentState;
        this.sectionKey = sectionKey;
        this.viewModel = viewModel;
        this.fallbackType = fallbackType;
        super(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q9.v_2 scope = (q9.v_2)obj;
        return ((SeriesNavigationCoroutine) k((K7.c_2)obj2, scope)).p(G7.v_2.a);
    }

    @Override
    public final K7.c_2 k(K7.c_2 completion, Object value) {
        ItemsViewModel viewModel = this.viewModel;
        String fallbackType = this.fallbackType;
        return new SeriesNavigationCoroutine(itemId, currentState, sectionKey, viewModel, fallbackType, completion);
    }

    @Override
    public final Object p(Object obj) {
        L7.a_2 suspended = L7.a_2.COROUTINE_SUSPENDED;
        K1_2.d0(obj);
        G7.v_2 unit = G7.v_2.a;
        String itemId = this.itemId;
        // A null itemId loads nothing.
        if (itemId != null) {
            u7.f_2 state = currentState;
            // items are already loaded
            if (state instanceof u7.e_2 && !((List) ((u7.e_2) state).a).isEmpty()) {
                return unit;
            }
            String str = "";
            String sectionKey = this.sectionKey;
            ItemsViewModel viewModel = this.viewModel;
            // Needed because a switch on a null String throws NullPointerException.
            if (sectionKey != null) {
                // Known section keys map to item types; "Playlist" loads nothing here, and any
                // other key is passed through as the type.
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
                // A null sectionKey loads with an empty type.
                viewModel.loadItems(itemId, sectionKey == null ? "" : sectionKey);
            }
            // Runs in addition to the call above, not instead of it; fallbackType only decides
            // whether it runs, and the type is still sectionKey or "".
            if (fallbackType != null) {
                viewModel.loadItems(itemId, sectionKey != null ? sectionKey : str);
            }
        }
        return unit;
    }
}
