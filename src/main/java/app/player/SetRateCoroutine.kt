package app.player

import app.settings.SubBackColorEdit
import app.settings.settingsDataStore
import app.settings.PreferencesEditor as c_2

/**
 * The rate is passed through unchanged, with no range check.
 */
internal suspend fun setRate(services: PlayerViewModel, rate: Int) {
    c_2.edit(services.settings.appContext.settingsDataStore(), SubBackColorEdit(rate, null))
}
