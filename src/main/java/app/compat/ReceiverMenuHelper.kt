/*
 * Keeps two untyped slots, primary and secondary, whose contents depend on the constructor used,
 * and reads them back in methods that cast them to what that constructor stored. The Context
 * constructor serves wrapMenuItem. The ActivityDelegate constructor serves registerIntentReceiver
 * and unregisterReceiver, which keep the MenuBroadcastReceiver in primary. The
 * PendingViewStateChange constructor serves removeCompletionListener and isTransitionNoOp. The
 * mode constructor serves updateRange and clearCounts. A mismatched cast throws
 * ClassCastException, while countWrappedRows and leadingOffset rely only on the span sizes a
 * subclass supplies.
 */
package app.compat

import android.content.Context
import android.content.IntentFilter
import android.util.SparseIntArray
import android.view.MenuItem
import android.view.View
import C2.MenuBroadcastReceiver
import androidx.core.os.CancellationSignal
import androidx.core.internal.view.SupportMenuItem
import i2.PendingViewStateChange
import j.ActivityDelegate
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.collection.SimpleArrayMap

abstract class ReceiverMenuHelper {

    var primary: Any? = null
    var secondary: Any? = null

    // Mode 1 keeps a reusable two-element range, any other mode keeps two SparseIntArrays
    constructor(mode: Int) {
        when (mode) {
            // Only updateRange reads this array, overwriting both cells in place on each call.
            1 -> secondary = IntArray(2)
            else -> {
                this.primary = SparseIntArray()
                this.secondary = SparseIntArray()
            }
        }
    }

    constructor(context: Context) {
        this.primary = context
    }

    constructor(delegate: ActivityDelegate) {
        this.secondary = delegate
    }

    constructor(operation: PendingViewStateChange, completionSignal: CancellationSignal) {
        this.primary = operation
        this.secondary = completionSignal
    }

    fun removeCompletionListener() {
        val operation = primary as PendingViewStateChange
        val signal = secondary as CancellationSignal
        // b() runs only when signal was really in e and removing it leaves e empty, so removing an
        // absent signal, or one of several, doesn't trigger it.
        if (operation.e.remove(signal) && operation.e.isEmpty()) {
            operation.b()
        }
    }

    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item !is SupportMenuItem) return item
        // The cache is created on the first SupportMenuItem item, so other items never allocate it. A given
        // item always gets back the same wrapper.
        if (secondary == null) {
            secondary = SimpleArrayMap<Any?, Any?>(0)
        }
        var wrappedItem = (secondary as SimpleArrayMap<Any?, Any?>).get(item) as MenuItem?
        if (wrappedItem == null) {
            wrappedItem = MenuItemWrapperICS(primary as Context, item)
            (secondary as SimpleArrayMap<Any?, Any?>).put(item, wrappedItem)
        }
        return wrappedItem
    }

    fun getText(): String {
        // A null primary throws the lateinit-style exception below, and a non-String value throws
        // ClassCastException instead.
        val text = primary as String?
        if (text == null) {
            throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
        }
        return text
    }

    fun updateRange(start: Int, end: Int): IntArray? {
        // Negative or empty ranges give null; otherwise the same array comes back each time, so an
        // earlier result is overwritten, e.g. (3, 7) gives [3, 7] and (5, 5) gives null.
        return if (start < 0 || end < 0 || start == end) {
            null
        } else {
            (secondary as IntArray).apply {
                this[0] = start
                this[1] = end
            }
        }
    }

    fun isTransitionNoOp(): Boolean {
        val operation = primary as PendingViewStateChange
        val fragment = operation.c
        val view: View = fragment.requireView()
        // Map the view's current alpha and visibility to an operation state
        var currentVisibility = 4
        // With View visibility 0 visible, 4 invisible and 8 gone: a visible view at alpha 0 and an
        // invisible view map to 4, a gone view maps to 3 and any other visible view maps to 2,
        // while any other visibility throws.
        if (view.alpha != 0.0f || view.visibility != 0) {
            val visibility = view.visibility
            if (visibility != 0) {
                if (visibility != 4) {
                    if (visibility != 8) {
                        throw IllegalArgumentException("Unknown visibility $visibility")
                    }
                    currentVisibility = 3
                }
            } else {
                currentVisibility = 2
            }
        }
        val finalVisibility = operation.a
        // Counts as a no-op when the states match or neither is 2, so current 3 with final 4 gives
        // true and current 2 with final 4 gives false.
        return currentVisibility == finalVisibility || (currentVisibility != 2 && finalVisibility != 2)
    }

    fun unregisterReceiver() {
        val broadcastReceiver = primary as MenuBroadcastReceiver?
        if (broadcastReceiver != null) {
            // An IllegalArgumentException from unregistering is swallowed, and primary is cleared
            // either way, so repeat calls do nothing.
            try {
                (secondary as ActivityDelegate).k_2.unregisterReceiver(broadcastReceiver)
            } catch (e: IllegalArgumentException) {
            }
            primary = null
        }
    }

    fun countWrappedRows(position: Int, spanCount: Int): Int {
        // Rows are filled from position 0: a row closes when the sum hits spanCount exactly, and
        // an item that overflows opens the next row carrying its own size. With spanCount 3 and
        // sizes 2, 2, 1, item 1 overflows to row 1, item 2 fits, and position 2 returns 1.
        val targetSpanSize = getSpanSize(position)
        var currentRow = 0
        var currentSpanAccumulated = 0
        for (i in 0 until position) {
            val itemSize = getSpanSize(i)
            currentSpanAccumulated += itemSize
            if (currentSpanAccumulated == spanCount) {
                currentRow++
                currentSpanAccumulated = 0
            } else if (currentSpanAccumulated > spanCount) {
                currentRow++
                currentSpanAccumulated = itemSize
            }
        }
        if (currentSpanAccumulated + targetSpanSize > spanCount) {
            currentRow++
        }
        return currentRow
    }

    fun leadingOffset(position: Int, spanCount: Int): Int {
        val targetSpanSize = getSpanSize(position)
        // A full-width item starts at 0; otherwise the same row filling gives the span already
        // used in the current row, 2 for position 2 in that example, or 0 when the item won't fit.
        if (targetSpanSize == spanCount) return 0
        var currentSpanAccumulated = 0
        for (i in 0 until position) {
            val itemSize = getSpanSize(i)
            currentSpanAccumulated += itemSize
            if (currentSpanAccumulated == spanCount) {
                currentSpanAccumulated = 0
            } else if (currentSpanAccumulated > spanCount) {
                currentSpanAccumulated = itemSize
            }
        }
        return if (currentSpanAccumulated + targetSpanSize <= spanCount) currentSpanAccumulated else 0
    }

    fun registerIntentReceiver() {
        // Unregistering first keeps at most one registration, and an empty filter then leaves
        // nothing registered.
        unregisterReceiver()
        val intentFilter = createIntentFilter()
        if (intentFilter.countActions() == 0) {
            return
        }
        if (primary == null) {
            primary = MenuBroadcastReceiver(4, this)
        }
        (secondary as ActivityDelegate).k_2.registerReceiver(primary as MenuBroadcastReceiver, intentFilter)
    }

    fun clearCounts() {
        (primary as SparseIntArray).clear()
    }

    abstract fun onReset()

    abstract fun getSpanIndices(position: Int): IntArray
    abstract fun getSpanArray(position: Int): IntArray?
    abstract fun getSpanSize(index: Int): Int
    abstract fun getSpanCount(): Int
    abstract fun createIntentFilter(): IntentFilter
}
