/*
 * The five states a download record can be in.
 */
package com.alrolio.jellywave.data.models

enum class DownloadStatus {
    PENDING, DOWNLOADING, PAUSED, COMPLETED, FAILED
}
