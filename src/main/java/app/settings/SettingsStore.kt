/*
 * Reads and writes app settings in the shared preferences DataStore. Each setting is a typed key
 * in the companion object. The matching Flow maps every new preferences snapshot to that key's
 * value, so collectors get updates after each edit. Login fields emit null when absent, while
 * player settings fall back to a default. Only the token and user id have setters here.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsStore(val appContext: Context) {
	companion object {
		val tokenKey = stringPreferencesKey("token")
		val myIdKey = stringPreferencesKey("myId")
		val addressKey = stringPreferencesKey("address")
		val subColorKey = intPreferencesKey("sub_color")
		val subBackColorKey = intPreferencesKey("sub_back_color")
		val subFontSizeKey = floatPreferencesKey("sub_font_size")
		val subFontKey = intPreferencesKey("sub_font")
		val audioVolumeKey = intPreferencesKey("audio_volume")
		val brightnessLevelKey = floatPreferencesKey("brightness_level")
		val qualityBitrateKey = longPreferencesKey("quality_bitrate")
	}

	val tokenFlow: Flow<String?> = appContext.dataStore.data.map { it[tokenKey] }
	val myIdFlow: Flow<String?> = appContext.dataStore.data.map { it[myIdKey] }
	val addressFlow: Flow<String?> = appContext.dataStore.data.map { it[addressKey] }

	/** The player's saved settings; each emits its default until a value is stored. */
	val subColor: Flow<Int> = appContext.dataStore.data.map { it[subColorKey] ?: -1 }
	val subBackColor: Flow<Int> = appContext.dataStore.data.map { it[subBackColorKey] ?: 0 }
	val subFont: Flow<Int> = appContext.dataStore.data.map { it[subFontKey] ?: 0 }
	val subFontSize: Flow<Float> = appContext.dataStore.data.map { it[subFontSizeKey] ?: 24f }
	/**
	 * A stored value wins; otherwise -1 is emitted, so a reader cannot tell a stored -1 from an
	 * unset key.
	 */
	val audioVolume: Flow<Int> = appContext.dataStore.data.map { it[audioVolumeKey] ?: -1 }
	val brightnessLevel: Flow<Float> = appContext.dataStore.data.map { it[brightnessLevelKey] ?: -1f }
	val qualityBitrate: Flow<Long> = appContext.dataStore.data.map { it[qualityBitrateKey] ?: -1L }

	suspend fun setToken(value: String) {
		// edit runs as one atomic read-modify-write and suspends until the new value is persisted.
		appContext.dataStore.edit { it[tokenKey] = value }
	}

	suspend fun setMyId(value: String) {
		appContext.dataStore.edit { it[myIdKey] = value }
	}
}
