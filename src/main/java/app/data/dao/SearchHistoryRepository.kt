package app.data.dao

import androidx.room.RoomDatabase as C_2
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import lambdas.QueryTimestampLambda
import com.alrolio.jellywave.data.models.SearchHistoryEntity

class SearchHistoryRepository(val database: C_2) {
    val insertAdapter = SearchHistoryInserter()

    suspend fun saveQuery(query: String) {
        // A matching row means only QueryTimestampLambda runs with the current time, so the same
        // query is not inserted a second time.
        val existingEntity = performSuspending(database, true, false, SearchQueryAction(query, 1)) as SearchHistoryEntity?

        if (existingEntity != null) {
            val currentTimestamp = System.currentTimeMillis()

            performSuspending(database, false, true, QueryTimestampLambda(currentTimestamp, query, 1))

        } else {
            val entity = SearchHistoryEntity(query = query)

            performSuspending(database, false, true) { connection: SQLiteConnection -> insertAdapter.insert(connection, entity) }

        }
    }
}
