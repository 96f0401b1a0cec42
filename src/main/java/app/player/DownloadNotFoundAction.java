/*
 * Coroutine body that reports a missing download and closes the player. invokeSuspend shows a
 * short "Download not found" toast on the stored VlcPlayerActivity, then finishes the activity and
 * returns Unit. invoke binds a copy to the caller's continuation before running it.
 */
package app.player;

import android.widget.Toast;

import com.google.android.gms.internal.measurement.AppHelpers;
import com.alrolio.jellywave.player.VlcPlayerActivity;

public final class DownloadNotFoundAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VlcPlayerActivity activity;

    public DownloadNotFoundAction(VlcPlayerActivity receiver, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppHelpers.throwOnFailure(result);
        VlcPlayerActivity vlcPlayerActivity = this.activity;
        // The toast is shown before finish is called; a toast is displayed apart from the activity
        // window, so the message can stay visible while the activity closes.
        Toast.makeText(vlcPlayerActivity, "Download not found", Toast.LENGTH_SHORT).show();
        vlcPlayerActivity.finish();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs on a new instance from create that carries only the activity.
        return ((DownloadNotFoundAction) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new DownloadNotFoundAction(this.activity, continuation);
    }
}
