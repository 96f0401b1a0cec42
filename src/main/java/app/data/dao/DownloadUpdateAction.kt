package app.data.dao

import com.alrolio.jellywave.data.models.DownloadEntity
import androidx.sqlite.SQLiteConnection

/**
 * Kind 0 updates the row matching the entity's id, and any other kind inserts through
 * entityInserter. With a null entity, kind 0 does nothing.
 */
class DownloadUpdateAction(
    val dao: DownloadDao,
    val entity: DownloadEntity?,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val connection = p1 as SQLiteConnection
                entity?.let { entityToUpdate ->
                    // Executing UPDATE statement
                    connection.prepare(
                        "UPDATE OR ABORT `downloads` SET `id` = ?,`url` = ?,`fileName` = ?,`displayName` = ?,`status` = ?,`progress` = ?,`downloadedBytes` = ?,`totalBytes` = ?,`timestamp` = ?,`item` = ?,`subtitles` = ? WHERE `id` = ?"
                    ).use { statement ->
                        dao.entityUpdater.bind(statement, entityToUpdate)
                        // A single step runs the UPDATE. OR ABORT makes a constraint violation
                        // fail this statement and undo its changes.
                        statement.step()
                    }

                    // Read the changes count from the same connection; the count is not used
                    connection.prepare("SELECT changes()").use { changesCheck ->
                        changesCheck.step()
                        changesCheck.getLong(0)
                    }
                }
            }
            else -> {
                val connection = p1 as SQLiteConnection
                dao.entityInserter.insert(connection, entity)
            }
        }
        return Unit
    }
}
