/*
 * One download record: source URL, file names, status and byte progress, with an optional item and
 * subtitles. timestamp defaults to creation time in milliseconds.
 */
package com.alrolio.jellywave.data.models

import com.alrolio.jellywave.data.models.items.Item

data class DownloadEntity(
    val id: String,
    val url: String,
    val fileName: String,
    val displayName: String,
    val status: DownloadStatus,
    val progress: Float,
    val downloadedBytes: Long,
    val totalBytes: Long,
    val timestamp: Long = System.currentTimeMillis(),
    val item: Item? = null,
    val subtitles: List<DownloadedSubtitle> = emptyList()
)
