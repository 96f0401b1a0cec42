package app.player

import app.settings.QualityBitrateEdit
import app.settings.settingsDataStore
import app.settings.PreferencesEditor

suspend fun PlayerViewModel.saveQualityBitrate(bitrate: Long) {
    // Suspends until PreferencesEditor.edit finishes applying this QualityBitrateEdit to the store.
    PreferencesEditor.edit(settingsDataStore(settings.appContext), QualityBitrateEdit(bitrate, null))
}
