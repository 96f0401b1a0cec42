package M0

import androidx.compose.ui.input.pointer.util.VelocityTracker

/** Tracks a pointer's velocity. */
typealias e_2 = VelocityTracker
