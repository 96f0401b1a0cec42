package app.player

import app.settings.PositionEdit
import app.settings.getDataStore2
import app.settings.PreferencesEditor as c_2

/**
 * The position is passed through unchanged, with no range check.
 */
internal suspend fun seekTo(services: PlayerViewModel, position: Int) {
    c_2.n(services.settings.appContext.getDataStore2(), PositionEdit(position, null))
}
