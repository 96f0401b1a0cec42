package app.unit

/** Layout constraints, held as a value. */
data class ConstraintsBox(val constraints: androidx.compose.ui.unit.Constraints)
