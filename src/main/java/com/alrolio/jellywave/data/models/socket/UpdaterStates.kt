package com.alrolio.jellywave.data.models.socket

/** Updater states. */
enum class UpdaterStates {
    /** updater is ready to run. */
    READY,

    /** updater is currently connecting. */
    CONNECTION,

    /** updater is currently updating. */
    UPDATING,

    /** updater is connected. */
    CONNECTED,
}
