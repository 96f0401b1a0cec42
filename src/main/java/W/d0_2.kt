package W

/** A text field's selection manager; the library keeps its class internal, so it is held here as Any. */
typealias d0_2 = Any
