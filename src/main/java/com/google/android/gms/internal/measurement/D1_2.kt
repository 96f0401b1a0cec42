package com.google.android.gms.internal.measurement

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon helpers under this shrunk name. */
object D1_2 {
    /** The Download icon. */
    fun j(): ImageVector = Icons.Filled.Download
}
