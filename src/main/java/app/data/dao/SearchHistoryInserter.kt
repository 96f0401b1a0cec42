/*
 * Binds a SearchHistoryEntity's id, query and timestamp, in that order, into an INSERT OR REPLACE
 * on search_history.
 */
package app.data.dao

import com.alrolio.jellywave.data.models.SearchHistoryEntity
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class SearchHistoryInserter() : EntityInsertAdapter<Any?>() {
    override fun bind(statement: SQLiteStatement, value: Any?) {
        val entity = value as SearchHistoryEntity
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.query)
        statement.bindLong(3, entity.timestamp)
    }

    override fun createQuery(): String {
        // nullif passes NULL instead of an id of 0, so an id of 0 is never written as it is.
        return "INSERT OR REPLACE INTO `search_history` (`id`,`query`,`timestamp`) VALUES (nullif(?, 0),?,?)"
    }
}
