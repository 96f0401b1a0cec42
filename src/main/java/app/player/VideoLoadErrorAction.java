/*
 * Coroutine body that reports a video load failure and closes the player. invokeSuspend shows a
 * short toast containing the stored exception's message on the VlcPlayerActivity, then finishes
 * the activity and returns Unit.
 */
package app.player;

import android.widget.Toast;

import com.google.android.gms.internal.measurement.AppHelpers;
import com.alrolio.jellywave.player.VlcPlayerActivity;

public final class VideoLoadErrorAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VlcPlayerActivity activity;
    public final Exception exception;

    public VideoLoadErrorAction(VlcPlayerActivity receiver, Exception exception, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = receiver;
        this.exception = exception;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppHelpers.throwOnFailure(result);
        // String concatenation turns a null message into the text "null", so an exception without
        // a message still produces a toast.
        Toast.makeText(this.activity, "Error loading video: " + this.exception.getMessage(), Toast.LENGTH_SHORT).show();
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The work is done by a copy made by create that holds the same activity and exception.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VideoLoadErrorAction) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new VideoLoadErrorAction(this.activity, this.exception, continuation);
    }
}
