package app.player

import app.settings.SubColorEdit
import app.settings.settingsDataStore
import app.settings.PreferencesEditor as c_2

suspend fun PlayerViewModel.setTrackJob(index: Int) {
    // Suspends until c_2.edit finishes applying this SubColorEdit to the store.
    c_2.edit(settingsDataStore(settings.appContext), SubColorEdit(index, null))
}
