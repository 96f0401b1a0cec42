package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

/** The settings DataStore, under the name the player code reads it by. */
fun settingsDataStore(context: Context): DataStore<Preferences> = context.dataStore

/** The settings DataStore, under the name the player code reads it by (receiver form). */
@JvmName("dataStoreOf")
fun Context.settingsDataStore(): DataStore<Preferences> = dataStore

/** Runs one player-setting edit on the store (the player's save jobs call it). */
object PreferencesEditor {
    suspend fun edit(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        store.edit(transform)
}

/** Stores the subtitle font colour. */
class SubColorEdit(private val value: Int, completion: Continuation<Unit>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[SettingsStore.subColorKey] = value
    }
}

/** Stores the subtitle background colour. */
class SubBackColorEdit(private val value: Int, completion: Continuation<Unit>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[SettingsStore.subBackColorKey] = value
    }
}

/** Stores the subtitle font index. */
class SubFontEdit(private val value: Int, completion: Continuation<Unit>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[SettingsStore.subFontKey] = value
    }
}

/** Stores the subtitle font index (the font picker's save). */
class SubFontPickEdit(private val value: Int, completion: Continuation<Unit>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[SettingsStore.subFontKey] = value
    }
}

/** Stores the subtitle font size. */
class SubFontSizeEdit(private val value: Float, completion: Continuation<Unit>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[SettingsStore.subFontSizeKey] = value
    }
}

/** Stores the subtitle font size (the size slider's save). */
class SubFontSizeSliderEdit(private val value: Float, completion: Continuation<Unit>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[SettingsStore.subFontSizeKey] = value
    }
}

/** Stores the player's volume (stream volume index). */
class AudioVolumeEdit(private val value: Int, completion: Continuation<Unit>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[SettingsStore.audioVolumeKey] = value
    }
}

/** Stores the player's window brightness. */
class BrightnessLevelEdit(private val value: Float, completion: Continuation<Unit>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[SettingsStore.brightnessLevelKey] = value
    }
}

/** Stores the player's window brightness (the brightness gesture's save). */
class BrightnessEdit(private val value: Float, completion: Continuation<Unit>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[SettingsStore.brightnessLevelKey] = value
    }
}

/** Stores the chosen quality bitrate. */
class QualityBitrateEdit(private val value: Long, completion: Continuation<Unit>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[SettingsStore.qualityBitrateKey] = value
    }
}
