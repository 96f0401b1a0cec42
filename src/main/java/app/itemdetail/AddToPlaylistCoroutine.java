/*
 * Runs a one-shot coroutine body that reacts to a Boolean Compose State. When the state holds
 * true, it shows an "Added to playlist" toast, clears the playlist view model's isAdded flag and
 * then calls onAdded. invoke builds a fresh instance through create with the given continuation
 * and runs invokeSuspend on it at once, returning Unit. The body has no suspension points, so it
 * finishes in that single call.
 */
package app.itemdetail;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.AppHelpers;

import androidx.compose.runtime.State;

public final class AddToPlaylistCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Read once per run. Its value must be a non-null Boolean, since invokeSuspend unboxes it
     * directly.
     */
    public final State added;
    public final Context context;
    public final kotlin.jvm.functions.Function0 onAdded;
    public final PlaylistViewModel playlist;

    public AddToPlaylistCoroutine(Context context, PlaylistViewModel playlistViewModel, kotlin.jvm.functions.Function0 function0, State addedState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.playlist = playlistViewModel;
        this.onAdded = function0;
        this.added = addedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        AddToPlaylistCoroutine coroutine = (AddToPlaylistCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies every captured reference into the new instance, so each launch runs with its own
        // continuation but the same context, view model, callback and state.
        return new AddToPlaylistCoroutine(this.context, this.playlist, this.onAdded, this.added, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppHelpers.throwOnFailure(obj);
        if (((Boolean) this.added.getValue()).booleanValue()) {
            Toast.makeText(this.context, "Added to playlist", Toast.LENGTH_SHORT).show();
            // The flag is reset before onAdded runs, so the callback already sees isAdded as
            // false.
            this.playlist.isAdded.setValue(Boolean.FALSE);
            this.onAdded.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
