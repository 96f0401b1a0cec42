/*
 * Holds a SharedPreferences instance together with a nullable set of keys.
 */
package app.prefs

import android.content.SharedPreferences

class PrefsSnapshot(
    val prefs: SharedPreferences,
    val keys: Set<String?>?,
)
