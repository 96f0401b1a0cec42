package app.scaffold

import android.view.accessibility.AccessibilityManager
import androidx.annotation.RequiresApi

/** Accessibility calls of API 33. */
@RequiresApi(33)
object AccessibilityApi33 {
    /** Adds [listener] of service changes to [manager]. */
    fun addServicesListener(manager: AccessibilityManager, listener: AccessibilityManager.AccessibilityServicesStateChangeListener) {
        manager.addAccessibilityServicesStateChangeListener(listener)
    }
}
