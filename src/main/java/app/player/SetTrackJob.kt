package app.player

import app.settings.TrackEdit
import app.settings.getDataStore2
import app.settings.PreferencesEditor as c_2

suspend fun PlayerViewModel.setTrackJob(index: Int) {
    // Suspends until c_2.n finishes applying this TrackEdit to the store.
    c_2.n(getDataStore2(settings.appContext), TrackEdit(index, null))
}
