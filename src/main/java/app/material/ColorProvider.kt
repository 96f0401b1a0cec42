package app.material

/** Gives a colour (packed as Compose packs it) when drawn, so a change shows without rebuilding the outline. */
class ColorProvider(val provide: () -> Long) {
    /** The current colour. */
    fun color(): Long = provide()
}
