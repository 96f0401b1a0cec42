package app.graphics

/** A colour, packed as Compose packs it, held as a value. */
class ColorBox(val value: Long)
