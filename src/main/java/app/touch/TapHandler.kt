package app.touch

/** A view's tap state as a touch listener tracks it: the last tap's time and whether a second quick tap came. */
interface TapHandler {
    var lastTapTime: Long
    var isDoubleTap: Boolean

    fun onTapUp()
}
