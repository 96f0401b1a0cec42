package app.player;

import android.widget.Toast;

import com.google.android.gms.internal.measurement.K1_2;
import com.alrolio.jellywave.player.VlcPlayerActivity;

/**
 * Reports a missing download with a short toast and finishes the player. It takes the same steps
 * as OfflineFileMissingAction, with different wording.
 */
public final class DownloadNotFoundAction extends M7.i_2 implements U7.n_2 {
    public final VlcPlayerActivity activity;

    public DownloadNotFoundAction(VlcPlayerActivity receiver, K7.c_2 continuation) {
        super(2, continuation);
        this.activity = receiver;
    }

    @Override
    public final Object p(Object result) {
        K1_2.d0(result);
        VlcPlayerActivity vlcPlayerActivity = this.activity;
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(vlcPlayerActivity, "Download not found", 0).show();
        vlcPlayerActivity.finish();
        return G7.v_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs on a new instance from k that carries only the activity.
        return ((DownloadNotFoundAction) k((K7.c_2) continuation, (q9.v_2) scope)).p(G7.v_2.a);
    }

    @Override
    public final K7.c_2 k(K7.c_2 continuation, Object value) {
        return new DownloadNotFoundAction(this.activity, continuation);
    }
}
