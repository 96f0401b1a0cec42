package app.download.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.savedstate.SavedStateRestarter

/** Kind 1: lets the restarter save its state while its owner is started (ON_START) and stops it on ON_STOP. */
class LifecycleStateObserver(val kind: Int, val restarter: SavedStateRestarter) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            restarter.enabled = true
        } else if (event == Lifecycle.Event.ON_STOP) {
            restarter.enabled = false
        }
    }
}
