package app.player

import app.settings.BrightnessEdit
import app.settings.settingsDataStore
import app.settings.PreferencesEditor

suspend fun PlayerViewModel.setBrightnessJob(brightness: Float) {
    // Suspends until PreferencesEditor.edit finishes applying this BrightnessEdit to the store.
    PreferencesEditor.edit(settingsDataStore(settings.appContext), BrightnessEdit(brightness, null))
}
