package app.player

import app.settings.DelayEdit
import app.settings.PositionEdit
import app.settings.RateEdit
import app.settings.ScaleEdit
import app.settings.TextSizeEdit
import app.settings.TrackEdit
import app.settings.getDataStore2
import app.settings.PreferencesEditor as c_2

/**
 * Writes six edits in this fixed order: track -1, rate 0, delay 0, text size 24, position -1 and
 * scale -1. Each runs after the previous one returns.
 */
internal suspend fun applySequencedSettings(services: PlayerViewModel) {
    c_2.n(services.settings.appContext.getDataStore2(), TrackEdit(-1, null))
    c_2.n(services.settings.appContext.getDataStore2(), RateEdit(0, null))
    c_2.n(services.settings.appContext.getDataStore2(), DelayEdit(0, null))
    c_2.n(services.settings.appContext.getDataStore2(), TextSizeEdit(24f, null))
    c_2.n(services.settings.appContext.getDataStore2(), PositionEdit(-1, null))
    c_2.n(services.settings.appContext.getDataStore2(), ScaleEdit(-1f, null))
}
