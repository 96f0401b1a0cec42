package app.data.dao

import com.alrolio.jellywave.data.models.SearchHistoryEntity
import dispatch.b_2
import a4.c_2

class SearchHistoryInserter() : b_2() {
    override fun e(statement: c_2, value: Any?) {
        val entity = value as SearchHistoryEntity
        statement.c(1, entity.id)
        statement.D(2, entity.query)
        statement.c(3, entity.timestamp)
    }

    override fun m(): String {
        // nullif turns an id of 0 into NULL. With an INTEGER PRIMARY KEY column, SQLite then
        // assigns the id.
        return "INSERT OR REPLACE INTO `search_history` (`id`,`query`,`timestamp`) VALUES (nullif(?, 0),?,?)"
    }
}
