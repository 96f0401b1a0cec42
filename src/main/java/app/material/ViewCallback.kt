/*
 * Forwards global layout events to onLayout only while the view is attached. Attach and detach
 * callbacks add and remove the layout listener.
 */
package app.material

import android.view.View
import android.view.ViewTreeObserver

/** Calls [onLayout] after each layout of [view]'s window while [view] is attached, until disposed. */
class ViewCallback(val view: View, val onLayout: () -> Unit) :
    ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {
    /**
     * This flag keeps the layout listener from being added twice or removed when it was never
     * added.
     */
    private var listening = false

    init {
        view.addOnAttachStateChangeListener(this)
        // No attach callback arrives for a view that is already attached, so listening starts at
        // once.
        if (view.isAttachedToWindow) onViewAttachedToWindow(view)
    }

    override fun onGlobalLayout() {
        onLayout()
    }

    override fun onViewAttachedToWindow(v: View) {
        if (!listening) {
            view.viewTreeObserver.addOnGlobalLayoutListener(this)
            listening = true
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        if (listening) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            listening = false
        }
    }

    /** Stops the calls. */
    fun dispose() {
        // Reuses the detach path, so disposing a detached view does nothing except drop the attach
        // listener.
        onViewDetachedFromWindow(view)
        view.removeOnAttachStateChangeListener(this)
    }
}
