package app.player

import app.settings.AudioVolumeEdit
import app.settings.settingsDataStore
import app.settings.PreferencesEditor as c_2

/**
 * The position is passed through unchanged, with no range check.
 */
internal suspend fun seekTo(services: PlayerViewModel, position: Int) {
    c_2.edit(services.settings.appContext.settingsDataStore(), AudioVolumeEdit(position, null))
}
