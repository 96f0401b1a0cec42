package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/** A navigation controller as its hosts reach it: [impl] holds its graph, destination and lifecycle owner. */
class NavigationController(val impl: NavigationImpl)

/** The parts of [controller] a host sets up: the graph, the current destination, and the lifecycle it follows. */
class NavigationImpl(val controller: NavController) {
    var lifecycleOwner: LifecycleOwner? = null
    var hostState: Lifecycle.State = Lifecycle.State.INITIALIZED
    val lifecycleObserver = LifecycleEventObserver { _, event -> hostState = event.targetState }

    /** The navigation graph. */
    fun graph(): NavDestination = controller.graph

    /** The destination shown now, or null. */
    fun currentDestination(): NavDestination? = controller.currentDestination
}
