package g1

/** The key of a loaded font in the typeface cache. */
data class FontKey(val font: Any?)
