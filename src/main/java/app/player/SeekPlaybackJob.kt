package app.player

import app.settings.QualityBitrateEdit
import app.settings.settingsDataStore
import app.settings.PreferencesEditor as c_2

suspend fun PlayerViewModel.seekPlaybackJob(position: Long) {
    // Suspends until c_2.edit finishes applying this QualityBitrateEdit to the store.
    c_2.edit(settingsDataStore(settings.appContext), QualityBitrateEdit(position, null))
}
