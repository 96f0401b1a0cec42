package lambdas

import androidx.sqlite.SQLiteConnection

/** Sets [timestamp] on the search history row of [query]; [kind] 1 is this update. */
class QueryTimestampLambda(val timestamp: Long, val query: String, val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare("UPDATE search_history SET timestamp = ? WHERE `query` = ?").use { statement ->
            statement.bindLong(1, timestamp)
            statement.bindText(2, query)
            statement.step()
        }
    }
}
