package A9

/** A paragraph's holder: b is its intrinsics. */
class E_2(val b: Any?)
