package app.data.dao

import app.ui.lambdas.DispatchLambda
import lambdas.QueryTimestampLambda
import S3.C_2
import com.alrolio.jellywave.data.models.SearchHistoryEntity

class SearchHistoryRepository(val database: C_2) {
    val insertAdapter = SearchHistoryInserter()

    suspend fun saveQuery(query: String) {
        // A matching row means only QueryTimestampLambda runs with the current time, so the same
        // query is not inserted a second time.
        val existingEntity = p5.a_2.w(database, SearchQueryAction(query, 1), true, false) as SearchHistoryEntity?

        if (existingEntity != null) {
            val currentTimestamp = System.currentTimeMillis()

            p5.a_2.w(database, QueryTimestampLambda(currentTimestamp, query, 1), false, true)

        } else {
            val entity = SearchHistoryEntity(query = query)

            p5.a_2.w(database, DispatchLambda(14, this, entity), false, true)

        }
    }
}
