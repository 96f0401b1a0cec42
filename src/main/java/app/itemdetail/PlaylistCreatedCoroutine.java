/*
 * Coroutine body that confirms playlist creation. When the watched Boolean State is true, it shows
 * a "Playlist created successfully" toast and sets the playlist view model's isCreating flag to
 * false. invoke makes a fresh copy through create and runs it straight through, as the body never
 * suspends.
 */
package app.itemdetail;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.AppHelpers;

import androidx.compose.runtime.State;

public final class PlaylistCreatedCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final PlaylistViewModel playlist;
    /**
     * Must hold a non-null Boolean. It is only read here, never written.
     */
    public final State created;

    public PlaylistCreatedCoroutine(kotlin.coroutines.Continuation continuation, Context context, State createdState, PlaylistViewModel playlistViewModel) {
        super(2, continuation);
        this.context = context;
        this.playlist = playlistViewModel;
        this.created = createdState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        PlaylistCreatedCoroutine coroutine = (PlaylistCreatedCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PlaylistCreatedCoroutine(continuation, this.context, this.created, this.playlist);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppHelpers.throwOnFailure(obj);
        if (((Boolean) this.created.getValue()).booleanValue()) {
            Toast.makeText(this.context, "Playlist created successfully", Toast.LENGTH_SHORT).show();
            // The reset goes to isCreating, not to the created State itself. A later run shows the
            // toast again if created still holds true.
            this.playlist.isCreating.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
