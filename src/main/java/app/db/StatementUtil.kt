package app.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/** Statement helpers under readable names. */
object StatementUtil {
    /** The index of column [name]; throws when the result has none. */
    fun columnIndexOrThrow(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)
}
