package app.player

import app.settings.PlaybackSpeedEdit
import app.settings.getDataStore2
import app.settings.PreferencesEditor as c_2

suspend fun PlayerViewModel.setPlaybackSpeedJob(speed: Float) {
    // Suspends until c_2.n finishes applying this PlaybackSpeedEdit to the store.
    c_2.n(getDataStore2(settings.appContext), PlaybackSpeedEdit(speed, null))
}
