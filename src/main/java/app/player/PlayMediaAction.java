/*
 * Coroutine body that loads a URI into the activity's libVLC player and starts it. invokeSuspend
 * builds a Media from the activity's LibVLC instance and sets decoding and caching options. It
 * hands the Media to the MediaPlayer, releases the local reference, calls play and shows a
 * "Playing now" toast with the item's display title.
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

public final class PlayMediaAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VlcPlayerActivity activity;
    public final Uri uri;
    public final Item item;

    public PlayMediaAction(VlcPlayerActivity receiver, Uri uri, Item item, kotlin.coroutines.Continuation continuation) {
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
        // Hardware decoding is enabled but not forced, so libVLC can still fall back to software
        // decoding.
        media.setHWDecoderEnabled(true, false);
        // Asks for 1500 milliseconds of network caching.
        media.addOption(":network-caching=1500");
        MediaPlayer mediaPlayer = vlcPlayerActivity.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setMedia(media);
        }
        // setMedia makes the player keep its own reference, so releasing this one does not unload
        // the media. When mediaPlayer is null, the Media is created and freed unused, yet the
        // toast below still appears.
        media.release();
        MediaPlayer mediaPlayer2 = vlcPlayerActivity.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.play();
        }
        Toast.makeText(vlcPlayerActivity, "Playing now: " + ItemTitlesKt.displayTitle(this.item), Toast.LENGTH_SHORT).show();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PlayMediaAction) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new PlayMediaAction(this.activity, this.uri, this.item, continuation);
    }
}
