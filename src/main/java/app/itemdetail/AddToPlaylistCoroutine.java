package app.itemdetail;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.K1_2;

import g0.g0_2;

public final class AddToPlaylistCoroutine extends M7.i_2 implements U7.n_2 {
    public final g0_2 $added;
    public final Context $context;
    public final U7.a_2 $onAdded;
    public final PlaylistViewModel $playlist;

    public AddToPlaylistCoroutine(Context context, PlaylistViewModel playlistViewModel, U7.a_2 function0, g0_2 addedState, K7.c_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$playlist = playlistViewModel;
        this.$onAdded = function0;
        this.$added = addedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q9.v_2 coroutineScope = (q9.v_2) obj;
        AddToPlaylistCoroutine coroutine = (AddToPlaylistCoroutine) k((K7.c_2) obj2, coroutineScope);
        G7.v_2 unit = G7.v_2.a;
        coroutine.p(unit);
        return unit;
    }

    @Override
    public final K7.c_2 k(K7.c_2 continuation, Object obj) {
        return new AddToPlaylistCoroutine(this.$context, this.$playlist, this.$onAdded, this.$added, continuation);
    }

    @Override
    public final Object p(Object obj) {
        L7.a_2 coroutineSingletons = L7.a_2.COROUTINE_SUSPENDED;
        K1_2.d0(obj);
        // The value is cast to Boolean and unboxed, so a null value throws here.
        if (((Boolean) this.$added.getValue()).booleanValue()) {
            Toast.makeText(this.$context, "Added to playlist", 0).show();
            // isAdded is cleared before onAdded runs, so the callback already sees the flag as
            // false.
            this.$playlist.isAdded.setValue(Boolean.FALSE);
            this.$onAdded.invoke();
        }
        return G7.v_2.a;
    }
}
