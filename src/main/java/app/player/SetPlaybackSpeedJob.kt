package app.player

import app.settings.SubFontSizeSliderEdit
import app.settings.settingsDataStore
import app.settings.PreferencesEditor as c_2

suspend fun PlayerViewModel.setPlaybackSpeedJob(speed: Float) {
    // Suspends until c_2.edit finishes applying this SubFontSizeSliderEdit to the store.
    c_2.edit(settingsDataStore(settings.appContext), SubFontSizeSliderEdit(speed, null))
}
