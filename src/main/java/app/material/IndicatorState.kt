package app.material

/** A tab indicator: its animated [color] (holding a ColorBox), once set. */
class IndicatorState(var color: app.animation.AnimatedValue? = null)
