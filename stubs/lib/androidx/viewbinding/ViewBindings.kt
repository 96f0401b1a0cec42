package androidx.viewbinding

import android.view.View
import android.view.ViewGroup

/**
 * Stand-in for the view-binding library's helper (not on the reachable registries): finds a view by id
 * among the children of [rootView], not the root itself.
 */
object ViewBindings {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<T>(id)
            if (view != null) return view
        }
        return null
    }
}
