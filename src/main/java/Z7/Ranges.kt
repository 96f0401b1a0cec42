package Z7

/** The progression from start to end with the step. */
fun d_2(start: Int, end: Int, step: Int): IntProgression = IntProgression.fromClosedRange(start, end, step)

/** The progression's step. */
val IntProgression.c: Int get() = step

/** The progression's last value. */
val IntProgression.b: Int get() = last
