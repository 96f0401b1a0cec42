/*
 * One-shot libVLC listener that finishes starting playback on the first Playing event. It seeks to
 * startTime, and when autoPlay is false it posts ControlsRunnable to the main looper after 100 ms.
 * It then posts DelayedFileAction with the file after 300 ms and replaces itself with a
 * PlayerEventListener. All other event types are ignored.
 */
package app.player;

import android.os.Handler;
import android.os.Looper;

import com.alrolio.jellywave.player.VlcPlayerActivity;

import java.io.File;

import org.videolan.libvlc.MediaPlayer;

import tasks.DelayedFileAction;

public final class PlaybackStartListener implements MediaPlayer.EventListener {
    public final VlcPlayerActivity activity;
    /**
     * The position passed to setTime, which libVLC reads in milliseconds.
     */
    public final long startTime;
    public final boolean autoPlay;
    public final File file;

    public PlaybackStartListener(VlcPlayerActivity vlcPlayerActivity, long startTime, boolean autoPlay, File file) {
        this.activity = vlcPlayerActivity;
        this.startTime = startTime;
        this.autoPlay = autoPlay;
        this.file = file;
    }

    @Override
    public final void onEvent(MediaPlayer.Event event) {
        if (event.type == MediaPlayer.Event.Playing) {
            MediaPlayer mediaPlayer2 = this.activity.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.setTime(this.startTime);
            }
            if (!this.autoPlay) {
                // Because of the 100 ms and 300 ms delays, the controls runnable, when it is
                // scheduled, runs before the file action.
                new Handler(Looper.getMainLooper()).postDelayed(new ControlsRunnable(this.activity, 12), 100L);
            }
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedFileAction(7, this.activity, this.file), 300L);
            MediaPlayer mediaPlayer3 = this.activity.mediaPlayer;
            if (mediaPlayer3 != null) {
                // The listener is swapped for PlayerEventListener, so a later Playing event,
                // such as one after a pause, does not seek to startTime again.
                mediaPlayer3.setEventListener(null);
            }
            MediaPlayer mediaPlayer4 = this.activity.mediaPlayer;
            if (mediaPlayer4 != null) {
                mediaPlayer4.setEventListener(new PlayerEventListener(this.activity, 2));
            }
        }
    }
}
