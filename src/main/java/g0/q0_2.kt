package g0

import androidx.compose.runtime.ComposeNodeLifecycleCallback

/** A node that hears its lifecycle in the composition. */
typealias q0_2 = ComposeNodeLifecycleCallback

/** The node is released (onRelease). */
fun ComposeNodeLifecycleCallback.d() = onRelease()
