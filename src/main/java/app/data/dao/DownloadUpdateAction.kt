package app.data.dao

import com.alrolio.jellywave.data.models.DownloadEntity
import a4.a_2

/**
 * Kind 0 updates the row matching the entity's id, and any other kind deletes through
 * entityDeleter. With a null entity, kind 0 does nothing.
 */
class DownloadUpdateAction(
    val dao: DownloadDao,
    val entity: DownloadEntity?,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val connection = p1 as a_2
                entity?.let { entityToUpdate ->
                    // Executing UPDATE statement
                    connection.c0(
                        "UPDATE OR ABORT `downloads` SET `id` = ?,`url` = ?,`fileName` = ?,`displayName` = ?,`status` = ?,`progress` = ?,`downloadedBytes` = ?,`totalBytes` = ?,`timestamp` = ?,`item` = ?,`subtitles` = ? WHERE `id` = ?"
                    ).use { statement ->
                        dao.entityUpdater.I(statement, entityToUpdate)
                        // A single step runs the UPDATE. OR ABORT makes a constraint violation
                        // fail this statement and undo its changes.
                        statement.V()
                    }

                    // Read the changes count from the same connection; the count is not used
                    connection.c0("SELECT changes()").use { changesCheck ->
                        changesCheck.V()
                        changesCheck.B(0)
                    }
                }
            }
            else -> {
                val connection = p1 as a_2
                dao.entityDeleter.B(connection, entity)
            }
        }
        return Unit
    }
}
