package app.player

import app.settings.AudioVolumeEdit
import app.settings.settingsDataStore
import app.settings.PreferencesEditor

/**
 * The volume index is passed through unchanged, with no range check.
 */
internal suspend fun saveVolumeIndex(services: PlayerViewModel, volumeIndex: Int) {
    PreferencesEditor.edit(services.settings.appContext.settingsDataStore(), AudioVolumeEdit(volumeIndex, null))
}
