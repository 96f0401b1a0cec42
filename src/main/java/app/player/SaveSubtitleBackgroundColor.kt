package app.player

import app.settings.SubBackColorEdit
import app.settings.settingsDataStore
import app.settings.PreferencesEditor

/**
 * The colour is passed through unchanged, with no range check.
 */
internal suspend fun saveSubtitleBackgroundColor(services: PlayerViewModel, color: Int) {
    PreferencesEditor.edit(services.settings.appContext.settingsDataStore(), SubBackColorEdit(color, null))
}
