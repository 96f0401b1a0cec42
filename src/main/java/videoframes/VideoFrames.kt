package videoframes

import android.view.Choreographer

/** Tells its listener that a new video frame is ready. */
class VideoFrameController(val listener: Listener) {
    fun interface Listener {
        fun notifyUpdate()
    }
}

/** Frames waiting to be released. */
class FrameCounter {
    var pendingFrames = 0
}

/** Samples vsync through the choreographer. */
abstract class VsyncListener(val choreographer: Choreographer) : Choreographer.VsyncCallback
