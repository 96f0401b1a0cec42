package database

import app.data.dao.DownloadDao
import app.data.dao.SearchHistoryRepository
import com.alrolio.jellywave.data.local.AppDatabase_Impl

/** Builds one DAO of [db] for its lazy holder: [kind] 0 the downloads DAO, 1 the search history DAO. */
class DaoInitializer<T>(val db: AppDatabase_Impl, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = (if (kind == 0) DownloadDao(db) else SearchHistoryRepository(db)) as T
}
