package app.support

import android.view.accessibility.AccessibilityManager
import androidx.annotation.RequiresApi

/** Platform adapters under readable names. */
object ApiCompat {
    /** [listener] as the platform's listener of accessibility service changes (API 33). */
    @RequiresApi(33)
    fun asServicesListener(listener: app.scaffold.AccessibilityObserver.ServiceListener): AccessibilityManager.AccessibilityServicesStateChangeListener =
        listener
}
