package app.itemdetail;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.K1_2;

import g0.g0_2;

public final class PlaylistCreatedCoroutine extends M7.i_2 implements U7.n_2 {
    public final Context $context;
    public final PlaylistViewModel $playlist;
    public final g0_2 $playlistId;

    public PlaylistCreatedCoroutine(K7.c_2 continuation, Context context, g0_2 createdState, PlaylistViewModel playlistViewModel) {
        super(2, continuation);
        this.$context = context;
        this.$playlist = playlistViewModel;
        this.$playlistId = createdState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q9.v_2 coroutineScope = (q9.v_2) obj;
        PlaylistCreatedCoroutine coroutine = (PlaylistCreatedCoroutine) k((K7.c_2) obj2, coroutineScope);
        G7.v_2 unit = G7.v_2.a;
        coroutine.p(unit);
        return unit;
    }

    @Override
    public final K7.c_2 k(K7.c_2 continuation, Object obj) {
        return new PlaylistCreatedCoroutine(continuation, this.$context, this.$playlistId, this.$playlist);
    }

    @Override
    public final Object p(Object obj) {
        L7.a_2 coroutineSingletons = L7.a_2.COROUTINE_SUSPENDED;
        K1_2.d0(obj);
        // The value is cast to Boolean and unboxed, so a null value throws here.
        if (((Boolean) this.$playlistId.getValue()).booleanValue()) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.$context, "Playlist created successfully", 0).show();
            // isCreating is reset to false only after a successful creation is announced.
            this.$playlist.isCreating.setValue(Boolean.FALSE);
        }
        return G7.v_2.a;
    }
}
