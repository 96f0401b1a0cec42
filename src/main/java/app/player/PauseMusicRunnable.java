/*
 * Pauses a media session through a MediaController and later releases the connection. Mode 0 waits
 * on the controller future and pauses the controller if it is playing. It then posts a mode-1 copy
 * to the main looper 500 ms later, and that copy releases the future.
 */
package app.player;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class PauseMusicRunnable implements Runnable {
    // 0 pauses the connected player, any other value releases the future
    public final int mode;
    public final com.google.common.util.concurrent.ListenableFuture<androidx.media3.session.MediaController> future;

    public PauseMusicRunnable(com.google.common.util.concurrent.ListenableFuture<androidx.media3.session.MediaController> future, int mode) {
        this.mode = mode;
        this.future = future;
    }

    @Override
    public final void run() {
        com.google.common.util.concurrent.ListenableFuture<androidx.media3.session.MediaController> future = this.future;
        switch (mode) {
            case 0:
                try {
                    // get blocks the calling thread until the controller connects or the future
                    // fails. A failure goes to the catch below, which logs and returns without
                    // posting the release step.
                    androidx.media3.session.MediaController controller = future.get();
                    if (controller.isPlaying()) {
                        controller.pause();
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new PauseMusicRunnable(future, 1), 500L);
                    return;
                } catch (Exception e) {
                    Log.d("VlcPlayer", "No music service running, skipping pause");
                    return;
                }
            default:
                androidx.media3.session.MediaController.releaseFuture(future);
                return;
        }
    }
}
