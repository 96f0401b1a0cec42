package app.player

import app.settings.BrightnessEdit
import app.settings.settingsDataStore
import app.settings.PreferencesEditor as c_2

suspend fun PlayerViewModel.setBrightnessJob(brightness: Float) {
    // Suspends until c_2.edit finishes applying this BrightnessEdit to the store.
    c_2.edit(settingsDataStore(settings.appContext), BrightnessEdit(brightness, null))
}
