package app.player

import app.settings.SubFontPickEdit
import app.settings.settingsDataStore
import app.settings.PreferencesEditor

suspend fun PlayerViewModel.saveSubtitleFont(index: Int) {
    // Suspends until PreferencesEditor.edit finishes applying this SubFontPickEdit to the store.
    PreferencesEditor.edit(settingsDataStore(settings.appContext), SubFontPickEdit(index, null))
}
