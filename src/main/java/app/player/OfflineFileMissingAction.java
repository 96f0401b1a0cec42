package app.player;

import android.widget.Toast;

import com.google.android.gms.internal.measurement.K1_2;
import com.alrolio.jellywave.player.VlcPlayerActivity;

/**
 * Shows a short toast that the downloaded file is missing, then finishes the player activity.
 * Nothing is retried, and no other file is tried.
 */
public final class OfflineFileMissingAction extends M7.i_2 implements U7.n_2 {
    public final VlcPlayerActivity activity;

    public OfflineFileMissingAction(VlcPlayerActivity receiver, K7.c_2 continuation) {
        super(2, continuation);
        this.activity = receiver;
    }

    @Override
    public final Object p(Object result) {
        K1_2.d0(result);
        VlcPlayerActivity vlcPlayerActivity = this.activity;
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(vlcPlayerActivity, "Downloaded file not found", 0).show();
        vlcPlayerActivity.finish();
        return G7.v_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a new instance through k and runs that one, so separate runs never
        // share state.
        return ((OfflineFileMissingAction) k((K7.c_2) continuation, (q9.v_2) scope)).p(G7.v_2.a);
    }

    @Override
    public final K7.c_2 k(K7.c_2 continuation, Object value) {
        return new OfflineFileMissingAction(this.activity, continuation);
    }
}
