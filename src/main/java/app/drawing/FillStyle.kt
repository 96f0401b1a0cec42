package app.drawing

/** Drawing filled; [instance] is the one value. */
class FillStyle private constructor() {
    companion object {
        val instance = FillStyle()
    }
}
