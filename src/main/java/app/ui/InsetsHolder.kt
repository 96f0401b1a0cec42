package app.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/** The window insets a view's users read: how many use them ([accessCount]) and the listener that keeps them. */
class InsetsHolder {
    var accessCount = 0
    val insetsListener = InsetsListener(this)
    var insets: WindowInsetsCompat? = null
}

/** Keeps [holder]'s insets current from a view: applied insets, insets animations and re-attachment. */
class InsetsListener(val holder: InsetsHolder) :
    WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE),
    OnApplyWindowInsetsListener,
    View.OnAttachStateChangeListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        holder.insets = insets
        return insets
    }

    override fun onProgress(insets: WindowInsetsCompat, running: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
        holder.insets = insets
        return insets
    }

    override fun onViewAttachedToWindow(view: View) {
        view.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(view: View) {}

    /** Stops listening to [view]. */
    fun remove(view: View) {
        ViewCompat.setWindowInsetsAnimationCallback(view, null)
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
        view.removeOnAttachStateChangeListener(this)
    }
}
