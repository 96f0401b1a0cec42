package com.google.android.gms.internal.measurement

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon helpers. */
object DownloadIcons {
    /** The Download icon. */
    fun download(): ImageVector = Icons.Filled.Download
}
