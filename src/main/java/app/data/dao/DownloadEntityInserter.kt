/*
 * Turns a DownloadEntity into the eleven bound parameters of an INSERT OR REPLACE on downloads,
 * with status, item and subtitles first passed through the dao's converters to text.
 */
package app.data.dao

import com.alrolio.jellywave.data.models.DownloadEntity
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Binding positions 1 to 11 follow the column list in createQuery(), so the two must change together.
 */
class DownloadEntityInserter(val dao: DownloadDao) : EntityInsertAdapter<Any?>() {
    override fun bind(statement: SQLiteStatement, value: Any?) {
        val entity = value as DownloadEntity
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.url)
        statement.bindText(3, entity.fileName)
        statement.bindText(4, entity.displayName)
        statement.bindText(5, DownloadDao.fromStatus(dao, entity.status))
        // progress is a Float widened to Double for binding, and DownloadListQuery narrows it
        // back.
        statement.bindDouble(6, entity.progress.toDouble())
        statement.bindLong(7, entity.downloadedBytes)
        statement.bindLong(8, entity.totalBytes)
        statement.bindLong(9, entity.timestamp)
        // A converter result of null is stored as SQL NULL rather than text, for both item and
        // subtitles.
        val itemJson = dao.itemConverter.fromItem(entity.item)
        if (itemJson == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, itemJson)
        }
        val subtitlesJson = dao.subtitleConverter.fromSubtitleList(entity.subtitles)
        if (subtitlesJson == null) {
            statement.bindNull(11)
            return
        }
        statement.bindText(11, subtitlesJson)
    }

    override fun createQuery(): String {
        // OR REPLACE deletes any row that conflicts on a unique or primary key before inserting.
        return "INSERT OR REPLACE INTO `downloads` (`id`,`url`,`fileName`,`displayName`,`status`,`progress`,`downloadedBytes`,`totalBytes`,`timestamp`,`item`,`subtitles`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    }
}
