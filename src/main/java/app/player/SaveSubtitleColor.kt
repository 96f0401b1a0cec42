package app.player

import app.settings.SubColorEdit
import app.settings.settingsDataStore
import app.settings.PreferencesEditor

suspend fun PlayerViewModel.saveSubtitleColor(color: Int) {
    // Suspends until PreferencesEditor.edit finishes applying this SubColorEdit to the store.
    PreferencesEditor.edit(settingsDataStore(settings.appContext), SubColorEdit(color, null))
}
