/*
 * Coroutine body that shows a "Downloaded file not found" toast on the stored VlcPlayerActivity
 * and then finishes the activity, returning Unit. invoke runs a copy made by create that is bound
 * to the caller's continuation.
 */
package app.player;

import android.widget.Toast;

import com.google.android.gms.internal.measurement.AppHelpers;
import com.alrolio.jellywave.player.VlcPlayerActivity;

public final class OfflineFileMissingAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The activity serves both as the toast's context and as the activity that gets finished.
     */
    public final VlcPlayerActivity activity;

    public OfflineFileMissingAction(VlcPlayerActivity receiver, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppHelpers.throwOnFailure(result);
        VlcPlayerActivity vlcPlayerActivity = this.activity;
        Toast.makeText(vlcPlayerActivity, "Downloaded file not found", Toast.LENGTH_SHORT).show();
        // finish runs after show, so the toast is already queued when the activity begins closing.
        vlcPlayerActivity.finish();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a new instance through create and runs that one, so separate runs never
        // share state.
        return ((OfflineFileMissingAction) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new OfflineFileMissingAction(this.activity, continuation);
    }
}
