/*
 * Stores and reads search queries in search_history through Room, handing each database job to
 * performSuspending as a function of the connection. saveQuery first looks the query up with
 * SearchQueryAction kind 1, then takes one of two write paths depending on whether a row came
 * back, and deletion reuses SearchQueryAction with kind 2.
 */
package app.data.dao

import androidx.room.RoomDatabase
import app.ui.lambdas.DispatchLambda
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.google.android.gms.internal.measurement.AppHelpers
import kotlinx.coroutines.flow.Flow
import lambdas.QueryTimestampLambda
import com.alrolio.jellywave.data.models.SearchHistoryEntity

class SearchHistoryRepository(val database: RoomDatabase) {
    val insertAdapter = SearchHistoryInserter()

    suspend fun saveQuery(query: String) {
        // The lookup gives the stored entity or null, and with duplicate query rows only one is
        // seen because of LIMIT 1.
        val existingEntity = performSuspending(database, true, false, SearchQueryAction(query, 1)) as SearchHistoryEntity?

        if (existingEntity != null) {
            // A known query takes this path and adds no second row, and the single timestamp taken
            // here goes to QueryTimestampLambda together with the query.
            val currentTimestamp = System.currentTimeMillis()

            performSuspending(database, false, true, QueryTimestampLambda(currentTimestamp, query, 1))

        } else {
            // A new query is wrapped in an entity given only its text and passed, with this
            // repository, to DispatchLambda.
            val entity = SearchHistoryEntity(query = query)

            performSuspending(database, false, true, DispatchLambda(14, this, entity))

        }
    }

    /** The saved queries, newest first; emits again whenever the table changes. */
    fun getAll(): Flow<List<SearchHistoryEntity>> =
        AppHelpers.observeQuery(database, arrayOf("search_history")) { connection: SQLiteConnection ->
            val statement = connection.prepare("SELECT * FROM search_history ORDER BY timestamp DESC")
            // The finally closes the statement on every run of the observed query, including when
            // reading throws.
            try {
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val queryIndex = getColumnIndexOrThrow(statement, "query")
                val timestampIndex = getColumnIndexOrThrow(statement, "timestamp")
                val resultList = ArrayList<SearchHistoryEntity>()
                while (statement.step()) {
                    resultList.add(
                        SearchHistoryEntity(
                            id = statement.getLong(idIndex),
                            query = statement.getText(queryIndex),
                            timestamp = statement.getLong(timestampIndex)
                        )
                    )
                }
                resultList
            } finally {
                statement.close()
            }
        }

    /** Removes every saved query. */
    suspend fun clearAll() {
        performSuspending(database, false, true) { connection: SQLiteConnection ->
            val statement = connection.prepare("DELETE FROM search_history")
            try {
                // One step runs the DELETE, which yields no rows.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /** Removes the saved [query]. */
    suspend fun deleteQuery(query: String) {
        // Kind 2 deletes every row whose query text matches exactly.
        performSuspending(database, false, true, SearchQueryAction(query, 2))
    }
}
