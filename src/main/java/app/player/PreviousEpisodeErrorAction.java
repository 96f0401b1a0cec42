/*
 * Coroutine body that shows a short "Error loading previous episode" toast on the stored
 * VlcPlayerActivity and completes with Unit. It does not finish the activity or touch the player.
 */
package app.player;

import android.widget.Toast;

import com.google.android.gms.internal.measurement.AppHelpers;
import com.alrolio.jellywave.player.VlcPlayerActivity;

public final class PreviousEpisodeErrorAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VlcPlayerActivity activity;

    /**
     * Arity 2 matches the scope and continuation arguments that invoke receives.
     */
    public PreviousEpisodeErrorAction(VlcPlayerActivity receiver, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppHelpers.throwOnFailure(result);
        Toast.makeText(this.activity, "Error loading previous episode", Toast.LENGTH_SHORT).show();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs on a new instance built by create with the same activity.
        return ((PreviousEpisodeErrorAction) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each run gets a copy bound to its own continuation, holding the same activity.
        return new PreviousEpisodeErrorAction(this.activity, continuation);
    }
}
