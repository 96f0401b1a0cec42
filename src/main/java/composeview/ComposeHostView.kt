package composeview

import android.view.MotionEvent

/** A compose host view's pending hover exit (the stored event and where it is re-sent) and its layout pass. */
class ComposeHostView(private val send: (MotionEvent) -> Unit, private val layout: (Boolean) -> Unit) {
    var hoverExitPending = false
    var previousMotionEvent: MotionEvent? = null

    fun sendHoverExit(event: MotionEvent) = send(event)

    /** Lays out the content; force also measures what is not marked dirty. */
    fun measureAndLayout(force: Boolean) = layout(force)
}

/** Checks a host view for semantics changes after layout. */
class SemanticsTracker(val view: ComposeHostView, private val check: () -> Unit) {
    var checkingSemantics = false

    fun checkForSemanticsChanges() = check()
}
