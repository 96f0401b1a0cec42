package app.scaffold

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager
import androidx.annotation.RequiresApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Follows the accessibility settings: [enabledState] whether accessibility is on, with optional listeners for
 * touch exploration ([touchListener]) and, on API 33, switch and voice access ([serviceListener]).
 */
class AccessibilityObserver(
    val touchListener: TouchListener?,
    val serviceListener: ServiceListener?
) : AccessibilityManager.AccessibilityStateChangeListener {
    val enabledState: MutableState<Boolean> = mutableStateOf(false)

    override fun onAccessibilityStateChanged(enabled: Boolean) {
        enabledState.value = enabled
    }

    /** Whether touch exploration is on. */
    class TouchListener : AccessibilityManager.TouchExplorationStateChangeListener {
        val enabledState: MutableState<Boolean> = mutableStateOf(false)

        override fun onTouchExplorationStateChanged(enabled: Boolean) {
            enabledState.value = enabled
        }
    }

    /** Whether switch access and voice access are running. */
    @RequiresApi(33)
    class ServiceListener : AccessibilityManager.AccessibilityServicesStateChangeListener {
        val switchAccessState: MutableState<Boolean> = mutableStateOf(false)
        val voiceAccessState: MutableState<Boolean> = mutableStateOf(false)

        override fun onAccessibilityServicesStateChanged(manager: AccessibilityManager) {
            switchAccessState.value = isSwitchAccessEnabled(manager)
            voiceAccessState.value = isVoiceAccessEnabled(manager)
        }
    }

    companion object {
        private fun running(manager: AccessibilityManager, name: String): Boolean =
            manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
                .any { it.settingsActivityName?.contains(name, ignoreCase = true) == true || it.id.contains(name, ignoreCase = true) }

        /** Whether a switch access service runs. */
        fun isSwitchAccessEnabled(manager: AccessibilityManager): Boolean = running(manager, "SwitchAccess")

        /** Whether a voice access service runs. */
        fun isVoiceAccessEnabled(manager: AccessibilityManager): Boolean = running(manager, "VoiceAccess")
    }
}
