/*
 * Coroutine body that finds a downloaded file in the app's private files directory and, unlike the
 * Unit-returning actions here, returns it. invokeSuspend joins getFilesDir with the
 * DownloadEntity's file name. When the file exists it logs the path and returns the File;
 * otherwise it logs an error and returns null. invoke passes that value back to its caller.
 */
package app.player;

import android.util.Log;

import com.google.android.gms.internal.measurement.AppHelpers;
import com.alrolio.jellywave.data.models.DownloadEntity;
import com.alrolio.jellywave.player.VlcPlayerActivity;

import java.io.File;

public final class OfflineFileResolver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VlcPlayerActivity activity;
    public final DownloadEntity download;

    /**
     * The parameter order differs from the other lambdas here: the continuation comes first.
     */
    public OfflineFileResolver(kotlin.coroutines.Continuation continuation, DownloadEntity downloadEntity, VlcPlayerActivity vlcPlayerActivity) {
        super(2, continuation);
        this.download = downloadEntity;
        this.activity = vlcPlayerActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppHelpers.throwOnFailure(result);
        File file = new File(this.activity.getFilesDir(), this.download.getFileName());
        if (file.exists()) {
            Log.d("VLC_PLAYER", "Playing offline file: " + file.getAbsolutePath());
            return file;
        }
        // A null result means the file is absent, and callers must check for it.
        Log.e("VLC_PLAYER", "Downloaded file not found: " + file.getAbsolutePath());
        return null;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OfflineFileResolver) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new OfflineFileResolver(continuation, this.download, this.activity);
    }
}
