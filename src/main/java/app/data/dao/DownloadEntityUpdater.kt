/*
 * Binds a DownloadEntity to an UPDATE of its downloads row, matched by id. The JSON columns are
 * written as NULL when their converter returns null.
 */
package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.alrolio.jellywave.data.models.DownloadEntity

/**
 * Update adapter of the downloads table: binds the 11 columns, then the id of the WHERE clause.
 * [bind] is public because DownloadUpdateAction runs the statement itself.
 */
class DownloadEntityUpdater(val dao: DownloadDao) : EntityDeleteOrUpdateAdapter<DownloadEntity>() {
    /**
     * With OR ABORT, a constraint failure aborts this statement and backs out its change.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `downloads` SET `id` = ?,`url` = ?,`fileName` = ?,`displayName` = ?,`status` = ?,`progress` = ?,`downloadedBytes` = ?,`totalBytes` = ?,`timestamp` = ?,`item` = ?,`subtitles` = ? WHERE `id` = ?"

    /**
     * Statement indices start at 1 and follow the order of the SET list in createQuery.
     */
    public override fun bind(statement: SQLiteStatement, entity: DownloadEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.url)
        statement.bindText(3, entity.fileName)
        statement.bindText(4, entity.displayName)
        statement.bindText(5, DownloadDao.fromStatus(dao, entity.status))
        statement.bindDouble(6, entity.progress.toDouble())
        statement.bindLong(7, entity.downloadedBytes)
        statement.bindLong(8, entity.totalBytes)
        statement.bindLong(9, entity.timestamp)
        val itemJson = dao.itemConverter.fromItem(entity.item)
        if (itemJson == null) statement.bindNull(10) else statement.bindText(10, itemJson)
        val subtitlesJson = dao.subtitleConverter.fromSubtitleList(entity.subtitles)
        if (subtitlesJson == null) statement.bindNull(11) else statement.bindText(11, subtitlesJson)
        // Index 12 is the WHERE id, the same value as column 1, so the id column is rewritten with
        // itself.
        statement.bindText(12, entity.id)
    }
}
