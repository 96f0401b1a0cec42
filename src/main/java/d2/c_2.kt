package d2

/** A holder chosen by its kind. */
class c_2(val kind: Int)
