/*
 * A subtitle file kept with a download, Serializable so Java serialization can carry it.
 */
package com.alrolio.jellywave.data.models

import java.io.Serializable

data class DownloadedSubtitle(
    val index: Int,
    val fileName: String,
    val language: String?,
    val displayTitle: String?,
    val codec: String?
) : Serializable
