package app.data.dao

import com.alrolio.jellywave.data.models.DownloadEntity
import dispatch.b_2
import a4.c_2

/**
 * Binding positions 1 to 11 follow the column list in m(), so the two must change together.
 */
class DownloadEntityInserter(val converters: DownloadDao) : b_2() {
    override fun e(statement: c_2, value: Any?) {
        val entity = value as DownloadEntity
        statement.D(1, entity.id)
        statement.D(2, entity.url)
        statement.D(3, entity.fileName)
        statement.D(4, entity.displayName)
        statement.D(5, DownloadDao.fromStatus(converters, entity.status))
        statement.J(entity.progress)
        statement.c(7, entity.downloadedBytes)
        statement.c(8, entity.totalBytes)
        statement.c(9, entity.timestamp)
        val itemJson = converters.itemConverter.fromItem(entity.item)
        // A null converter result binds SQL NULL rather than a string, for both item and
        // subtitles.
        if (itemJson == null) {
            statement.a(10)
        } else {
            statement.D(10, itemJson)
        }
        val subtitlesJson = converters.subtitleConverter.fromSubtitleList(entity.subtitles)
        if (subtitlesJson == null) {
            statement.a(11)
            return
        }
        statement.D(11, subtitlesJson)
    }

    override fun m(): String {
        // OR REPLACE means an entity whose id already exists overwrites that row.
        return "INSERT OR REPLACE INTO `downloads` (`id`,`url`,`fileName`,`displayName`,`status`,`progress`,`downloadedBytes`,`totalBytes`,`timestamp`,`item`,`subtitles`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    }
}
