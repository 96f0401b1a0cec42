/*
 * Coroutine body that, when shouldNotify is true, starts a PlaylistsLoader request on the playlist
 * view model's viewModelScope using that view model's dispatcher. When shouldNotify is false it
 * does nothing. invoke makes a fresh copy via create and runs the body at once.
 */
package app.itemdetail;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.internal.measurement.AppHelpers;
import com.google.android.gms.internal.measurement.RequestHelpers;

public final class NotifyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlaylistViewModel playlist;
    /**
     * Captured at construction. A false value makes every run of this coroutine a no-op.
     */
    public final boolean shouldNotify;

    public NotifyCoroutine(boolean z, PlaylistViewModel playlistViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.shouldNotify = z;
        this.playlist = playlistViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        NotifyCoroutine coroutine = (NotifyCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NotifyCoroutine(this.shouldNotify, this.playlist, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppHelpers.throwOnFailure(obj);
        if (this.shouldNotify) {
            PlaylistViewModel playlist = this.playlist;
            // viewModelScope is cancelled when the ViewModel is cleared, so work launched in it is
            // tied to the view model's lifetime.
            kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(playlist);
            kotlin.jvm.functions.Function1 block = new PlaylistsLoader(playlist);
            // The result of launchRequest is not kept, and the body returns Unit right after the
            // call.
            RequestHelpers.launchRequest(scope, playlist.dispatcher, block);
        }
        return kotlin.Unit.INSTANCE;
    }
}
