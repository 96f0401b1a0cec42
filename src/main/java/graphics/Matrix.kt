package graphics

/** A 3×3 matrix, its nine [values] row by row. */
class Matrix(val values: FloatArray)

/** Something that owns a matrix. */
interface MatrixOwner
