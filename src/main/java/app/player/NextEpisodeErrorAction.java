package app.player;

import android.widget.Toast;

import com.google.android.gms.internal.measurement.K1_2;
import com.alrolio.jellywave.player.VlcPlayerActivity;

/**
 * Only shows a short toast. Unlike VideoLoadErrorAction, it does not finish the activity.
 */
public final class NextEpisodeErrorAction extends M7.i_2 implements U7.n_2 {
    public final VlcPlayerActivity activity;

    public NextEpisodeErrorAction(VlcPlayerActivity receiver, K7.c_2 continuation) {
        super(2, continuation);
        this.activity = receiver;
    }

    @Override
    public final Object p(Object result) {
        K1_2.d0(result);
        Toast.makeText(this.activity, "Error loading next episode", 0).show();
        return G7.v_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs on a new instance built by k with the same activity.
        return ((NextEpisodeErrorAction) k((K7.c_2) continuation, (q9.v_2) scope)).p(G7.v_2.a);
    }

    @Override
    public final K7.c_2 k(K7.c_2 continuation, Object value) {
        return new NextEpisodeErrorAction(this.activity, continuation);
    }
}
