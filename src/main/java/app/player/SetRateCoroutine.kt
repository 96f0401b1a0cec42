package app.player

import app.settings.RateEdit
import app.settings.getDataStore2
import app.settings.PreferencesEditor as c_2

/**
 * The rate is passed through unchanged, with no range check.
 */
internal suspend fun setRate(services: PlayerViewModel, rate: Int) {
    c_2.n(services.settings.appContext.getDataStore2(), RateEdit(rate, null))
}
