package app.material

/** A text field's decoration state: whether its label floats. */
class FieldState(var labelFloats: Boolean = false)
