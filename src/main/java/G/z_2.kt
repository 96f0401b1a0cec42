package G

/** The intervals a lazy staggered grid's content block declares. */
class z_2
