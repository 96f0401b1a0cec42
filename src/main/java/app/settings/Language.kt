/*
 * Pairs a language code with its native and English display names.
 */
package app.settings

data class Language(
    val code: String,
    val nativeName: String,
    val englishName: String
)
