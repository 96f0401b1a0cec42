package app.player

import app.settings.SubFontSizeSliderEdit
import app.settings.settingsDataStore
import app.settings.PreferencesEditor

suspend fun PlayerViewModel.saveSubtitleFontSize(size: Float) {
    // Suspends until PreferencesEditor.edit finishes applying this SubFontSizeSliderEdit to the store.
    PreferencesEditor.edit(settingsDataStore(settings.appContext), SubFontSizeSliderEdit(size, null))
}
