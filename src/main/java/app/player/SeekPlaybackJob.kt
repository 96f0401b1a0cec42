package app.player

import app.settings.SeekPositionEdit
import app.settings.getDataStore2
import app.settings.PreferencesEditor as c_2

suspend fun PlayerViewModel.seekPlaybackJob(position: Long) {
    // Suspends until c_2.n finishes applying this SeekPositionEdit to the store.
    c_2.n(getDataStore2(settings.appContext), SeekPositionEdit(position, null))
}
