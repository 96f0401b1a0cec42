package app.itemdetail;

import androidx.lifecycle.S_2;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.android.gms.internal.measurement.g2_2;

/**
 * Launches the view model's follow-up work only when asked to. It never suspends itself.
 */
public final class NotifyCoroutine extends M7.i_2 implements U7.n_2 {
    public final PlaylistViewModel $playlist;
    public final boolean $shouldNotify;

    public NotifyCoroutine(boolean z, PlaylistViewModel playlistViewModel, K7.c_2 continuation) {
        super(2, continuation);
        this.$shouldNotify = z;
        this.$playlist = playlistViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q9.v_2 coroutineScope = (q9.v_2) obj;
        NotifyCoroutine coroutine = (NotifyCoroutine) k((K7.c_2) obj2, coroutineScope);
        G7.v_2 unit = G7.v_2.a;
        coroutine.p(unit);
        return unit;
    }

    @Override
    public final K7.c_2 k(K7.c_2 continuation, Object obj) {
        return new NotifyCoroutine(this.$shouldNotify, this.$playlist, continuation);
    }

    @Override
    public final Object p(Object obj) {
        L7.a_2 coroutineSingletons = L7.a_2.COROUTINE_SUSPENDED;
        K1_2.d0(obj);
        // When shouldNotify is false, nothing is launched.
        if (this.$shouldNotify) {
            PlaylistViewModel playlist = this.$playlist;
            r2.a_2 scope = S_2.h(playlist);
            X1.g_2 block = new X1.g_2(playlist, null, 4);
            // The block runs in the view model's own scope on its dispatcher, not in this
            // coroutine.
            g2_2.N(scope, playlist.dispatcher, block);
        }
        return G7.v_2.a;
    }
}
