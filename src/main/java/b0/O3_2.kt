package b0

/** Where a slider's drag goes: with [a] 0, [b] is a P3_2 callback taking raw pixels; otherwise a slider state. */
class O3_2(val a: Int, val b: Any)
