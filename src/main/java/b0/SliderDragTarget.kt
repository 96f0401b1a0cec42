package b0

/** Where a slider's drag goes: with [a] 0, [b] is a DeltaDragCallback callback taking raw pixels; otherwise a slider state. */
class SliderDragTarget(val a: Int, val b: Any)
