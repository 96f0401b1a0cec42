package g0

import androidx.compose.runtime.ComposeNodeLifecycleCallback

/** The node is released (onRelease). */
fun ComposeNodeLifecycleCallback.d() = onRelease()
