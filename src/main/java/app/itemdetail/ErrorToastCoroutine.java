package app.itemdetail;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.K1_2;

import g0.g0_2;

public final class ErrorToastCoroutine extends M7.i_2 implements U7.n_2 {
    public final Context $context;
    public final g0_2 $error;
    public final PlaylistViewModel $playlist;

    public ErrorToastCoroutine(K7.c_2 continuation, Context context, g0_2 errorState, PlaylistViewModel playlistViewModel) {
        super(2, continuation);
        this.$error = errorState;
        this.$context = context;
        this.$playlist = playlistViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q9.v_2 coroutineScope = (q9.v_2) obj;
        ErrorToastCoroutine coroutine = (ErrorToastCoroutine) k((K7.c_2) obj2, coroutineScope);
        G7.v_2 unit = G7.v_2.a;
        coroutine.p(unit);
        return unit;
    }

    @Override
    public final K7.c_2 k(K7.c_2 continuation, Object obj) {
        return new ErrorToastCoroutine(continuation, this.$context, this.$error, this.$playlist);
    }

    @Override
    public final Object p(Object obj) {
        L7.a_2 coroutineSingletons = L7.a_2.COROUTINE_SUSPENDED;
        K1_2.d0(obj);
        String str = (String) this.$error.getValue();
        // Null means no pending error, so no toast is shown.
        if (str != null) {
            Toast.makeText(this.$context, str, 0).show();
            // The message is cleared once shown, so the state returns to null until the next
            // error.
            this.$playlist.errorMessage.setValue(null);
        }
        return G7.v_2.a;
    }
}
