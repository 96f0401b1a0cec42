package callbacks

/** An action run outside a frame. */
fun interface FrameAction {
    fun invoke()
}
