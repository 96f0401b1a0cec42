/*
 * Coroutine body that starts playing a URI on the activity's libVLC MediaPlayer and announces the
 * item. A Media is built from the activity's LibVLC, given decoder and cache options, set on the
 * player and released. play is then called, and a toast shows the item's display title.
 */
package app.player;

import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.AppHelpers;
import com.alrolio.jellywave.data.models.items.Item;
import com.alrolio.jellywave.player.VlcPlayerActivity;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import app.items.ItemTitlesKt;

public final class StartMediaAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VlcPlayerActivity activity;
    public final Uri uri;
    public final Item item;

    public StartMediaAction(VlcPlayerActivity receiver, Uri uri, Item item, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = receiver;
        this.uri = uri;
        this.item = item;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppHelpers.throwOnFailure(result);
        VlcPlayerActivity vlcPlayerActivity = this.activity;
        Media media = new Media(vlcPlayerActivity.libVlc, this.uri);
        // The first flag turns hardware decoding on, and the second leaves it unforced, which
        // allows a software fallback.
        media.setHWDecoderEnabled(true, false);
        media.addOption(":network-caching=1500");
        MediaPlayer mediaPlayer = vlcPlayerActivity.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setMedia(media);
        }
        // The player keeps its own reference after setMedia, so this release only drops the local
        // one.
        media.release();
        MediaPlayer mediaPlayer2 = vlcPlayerActivity.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.play();
        }
        // The toast appears even when mediaPlayer is null and nothing was played.
        Toast.makeText(vlcPlayerActivity, "Playing now: " + ItemTitlesKt.displayTitle(this.item), Toast.LENGTH_SHORT).show();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Returns Unit from the copy built by create.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartMediaAction) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new StartMediaAction(this.activity, this.uri, this.item, continuation);
    }
}
