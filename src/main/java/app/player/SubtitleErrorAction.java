/*
 * Coroutine body that shows a short "Error applying subtitle settings" toast on the stored
 * VlcPlayerActivity and returns Unit. The activity is not finished and stays open.
 */
package app.player;

import android.widget.Toast;

import com.google.android.gms.internal.measurement.AppHelpers;
import com.alrolio.jellywave.player.VlcPlayerActivity;

public final class SubtitleErrorAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VlcPlayerActivity activity;

    public SubtitleErrorAction(VlcPlayerActivity receiver, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result stops the body here, before the toast is shown.
        AppHelpers.throwOnFailure(result);
        Toast.makeText(this.activity, "Error applying subtitle settings", Toast.LENGTH_SHORT).show();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs on a new instance built by create with the same activity.
        return ((SubtitleErrorAction) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The copy keeps only the activity; the first argument is ignored.
        return new SubtitleErrorAction(this.activity, continuation);
    }
}
