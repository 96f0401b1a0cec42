package widget

import android.view.View
import androidx.customview.widget.ViewDragHelper

/** Frees what a resolver holds. */
fun interface ResourceResolver {
    fun release()
}

/** Brings a view up to date with its state. */
fun interface ViewController {
    fun update()
}

/** The part of a side sheet's behavior its settle task drives: drag helper i, state h, state setter s. */
class SideSheetBehavior<V : View>(@JvmField var i: DragSettler?, @JvmField var h: Int) {
    fun s(state: Int) {
        h = state
    }
}

/** Moves a dragged view one step toward where it settles; false once it got there. */
class DragSettler(val helper: ViewDragHelper) {
    fun continueSettling(): Boolean = helper.continueSettling(true)
}

/** Keeps a sheet settling frame by frame until it reaches targetState. */
class SettleRunnable(val view: View, val behavior: Any) : Runnable {
    var posted = false
    var targetState = 0

    /** Posts this task for the next animation frame, once. */
    fun schedule(state: Int) {
        targetState = state
        if (!posted) {
            view.postOnAnimation(this)
            posted = true
        }
    }

    override fun run() = app.runner.RunnableTask(22, this).run()
}

/** A button whose drawable state is refreshed by a posted task (a). */
class MaterialButton(val view: View) {
    companion object {
        fun a(button: MaterialButton) = button.view.refreshDrawableState()
    }
}

/** A carousel whose keylines are refreshed by a posted task (n0). */
class CarouselLayoutManager(val view: View) {
    fun n0() = view.requestLayout()
}

/** A slider whose active thumb a posted task resets (-1 is none) before redrawing. */
class Slider(val view: View) {
    var activeThumb = -1

    fun setActiveThumbIndex(index: Int) {
        activeThumb = index
    }

    fun invalidate() = view.invalidate()
}
