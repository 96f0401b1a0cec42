/*
 * Shows a pending error message once. When the watched String State is non-null, its text is
 * toasted and the playlist view model's errorMessage is set back to null. invoke creates a fresh
 * copy via create and runs its body straight through, since the body never suspends.
 */
package app.itemdetail;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.AppHelpers;

import androidx.compose.runtime.State;

public final class ErrorToastCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    /**
     * Holds the message to show. Null means there is nothing to report, and the body then does
     * nothing.
     */
    public final State error;
    public final PlaylistViewModel playlist;

    public ErrorToastCoroutine(kotlin.coroutines.Continuation continuation, Context context, State errorState, PlaylistViewModel playlistViewModel) {
        super(2, continuation);
        this.error = errorState;
        this.context = context;
        this.playlist = playlistViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        ErrorToastCoroutine coroutine = (ErrorToastCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ErrorToastCoroutine(continuation, this.context, this.error, this.playlist);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppHelpers.throwOnFailure(obj);
        String str = (String) this.error.getValue();
        if (str != null) {
            Toast.makeText(this.context, str, Toast.LENGTH_SHORT).show();
            // Clearing happens only after the toast is shown. An empty string is still non-null
            // and would be toasted as it is.
            this.playlist.errorMessage.setValue(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
