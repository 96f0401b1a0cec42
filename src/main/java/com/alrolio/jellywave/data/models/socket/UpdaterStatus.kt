package com.alrolio.jellywave.data.models.socket

/** Data class holding the status of the updater. */
@Suppress("unused")
data class UpdaterStatus(
    /** State of the updater. */
    val updaterStates: UpdaterStates,
)
