package app.player;

import android.widget.Toast;

import com.google.android.gms.internal.measurement.K1_2;
import com.alrolio.jellywave.player.VlcPlayerActivity;

/**
 * Shows the exception message in a short toast, then finishes the player activity.
 */
public final class VideoLoadErrorAction extends M7.i_2 implements U7.n_2 {
    public final VlcPlayerActivity activity;
    public final Exception exception;

    public VideoLoadErrorAction(VlcPlayerActivity receiver, Exception exception, K7.c_2 continuation) {
        super(2, continuation);
        this.activity = receiver;
        this.exception = exception;
    }

    @Override
    public final Object p(Object result) {
        K1_2.d0(result);
        // getMessage() may return null. The concatenation then shows "Error loading video: null"
        // instead of throwing, but the exception itself must not be null.
        Toast.makeText(this.activity, "Error loading video: " + this.exception.getMessage(), 0).show();
        this.activity.finish();
        return G7.v_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VideoLoadErrorAction) k((K7.c_2) continuation, (q9.v_2) scope)).p(G7.v_2.a);
    }

    @Override
    public final K7.c_2 k(K7.c_2 continuation, Object value) {
        return new VideoLoadErrorAction(this.activity, this.exception, continuation);
    }
}
