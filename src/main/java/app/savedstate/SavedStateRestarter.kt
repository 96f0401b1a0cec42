/*
 * Holds the state for attaching setup to a SavedStateRegistryOwner. The two-argument constructor
 * keeps the owner and initializer and marks the instance restored. attach must then be called
 * once, while the owner's lifecycle is still INITIALIZED. The no-argument constructor instead sets
 * the default lock, empty components and enabled, and the Int constructor leaves every field at
 * its default.
 */
package app.savedstate

import androidx.lifecycle.Lifecycle
import app.callbacks.InitCallback
import app.download.ui.LifecycleStateObserver
import app.options.EmptyComponents
import app.options.RegistryLock
import androidx.savedstate.SavedStateRegistryOwner as StateOwner
import app.video.LockObject
import java.io.Serializable
import java.util.LinkedHashMap

class SavedStateRestarter {
    var lock: Any? = null
    var enabled: Boolean = false
    var owner: Any? = null
    var initializer: Any? = null
    var snapshot: Cloneable? = null
    var components: Serializable? = null
    var restored: Boolean = false
    var attached: Boolean = false

    constructor(
        owner: StateOwner,
        initializer: InitCallback?,
    ) {
        this.owner = owner
        this.initializer = initializer
        lock = LockObject(24)
        components = LinkedHashMap<Any?, Any?>()
        restored = true
    }

    fun attach() {
        val lifecycle = (owner as StateOwner).lifecycle
        if (lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException(
                "Restarter must be created only during owner's initialization stage",
            )
        }
        // attached is set only after the initializer and the observer registration return, so a
        // throw from either one leaves it false.
        if (attached) {
            throw IllegalStateException("SavedStateRegistry was already attached.")
        }
        (initializer as InitCallback).invoke()
        lifecycle.addObserver(
            LifecycleStateObserver(1, this),
        )
        attached = true
    }

    constructor() {
        lock = RegistryLock.DEFAULT
        enabled = true
        components = EmptyComponents.EMPTY
    }

    constructor(variant: Int)
}
