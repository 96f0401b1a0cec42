package app.player

import app.settings.SubFontEdit
import app.settings.AudioVolumeEdit
import app.settings.SubBackColorEdit
import app.settings.BrightnessLevelEdit
import app.settings.SubFontSizeEdit
import app.settings.SubColorEdit
import app.settings.settingsDataStore
import app.settings.PreferencesEditor

/**
 * Writes six edits in this fixed order: subtitle colour -1, background 0, font 0, font size 24,
 * volume -1 and brightness -1. Each runs after the previous one returns.
 */
internal suspend fun resetPlayerSettings(services: PlayerViewModel) {
    PreferencesEditor.edit(services.settings.appContext.settingsDataStore(), SubColorEdit(-1, null))
    PreferencesEditor.edit(services.settings.appContext.settingsDataStore(), SubBackColorEdit(0, null))
    PreferencesEditor.edit(services.settings.appContext.settingsDataStore(), SubFontEdit(0, null))
    PreferencesEditor.edit(services.settings.appContext.settingsDataStore(), SubFontSizeEdit(24f, null))
    PreferencesEditor.edit(services.settings.appContext.settingsDataStore(), AudioVolumeEdit(-1, null))
    PreferencesEditor.edit(services.settings.appContext.settingsDataStore(), BrightnessLevelEdit(-1f, null))
}
