/*
 * Lists the three languages on offer and applies a chosen code as the app-wide locale through
 * AppCompat's per-app locale support.
 */
package app.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

object Languages {
	val all = listOf(
		Language("en", "English", "English"),
		Language("fa", "فارسی", "Persian"),
		Language("ar", "العربية", "Arabic")
	)

	// Apply the language change
	fun setLocale(languageCode: String) {
		val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(languageCode)
		AppCompatDelegate.setApplicationLocales(appLocale)
	}
}
