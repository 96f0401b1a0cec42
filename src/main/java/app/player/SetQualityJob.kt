package app.player

import app.settings.SubFontPickEdit
import app.settings.settingsDataStore
import app.settings.PreferencesEditor as c_2

suspend fun PlayerViewModel.setQualityJob(index: Int) {
    // Suspends until c_2.edit finishes applying this SubFontPickEdit to the store.
    c_2.edit(settingsDataStore(settings.appContext), SubFontPickEdit(index, null))
}
