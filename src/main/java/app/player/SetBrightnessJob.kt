package app.player

import app.settings.BrightnessEdit
import app.settings.getDataStore2
import app.settings.PreferencesEditor as c_2

suspend fun PlayerViewModel.setBrightnessJob(brightness: Float) {
    // Suspends until c_2.n finishes applying this BrightnessEdit to the store.
    c_2.n(getDataStore2(settings.appContext), BrightnessEdit(brightness, null))
}
