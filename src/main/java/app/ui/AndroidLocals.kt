package app.ui

import androidx.compose.ui.platform.LocalContext

/** The Android composition locals under their shrunk names: b is the context. */
object AndroidLocals {
    val b = LocalContext
}
