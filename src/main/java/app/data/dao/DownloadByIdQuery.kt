package app.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.alrolio.jellywave.data.models.DownloadEntity

/** Reads the download with [id] on a connection; null when no row has that id. */
class DownloadByIdQuery(val dao: DownloadDao, val id: String) : Function1<Any?, Any?> {

    override fun invoke(raw: Any?): Any? {
        val statement = (raw as SQLiteConnection).prepare("SELECT * FROM downloads WHERE id = ?")
        try {
            statement.bindText(1, id)
            if (!statement.step()) return null
            val itemIndex = getColumnIndexOrThrow(statement, "item")
            val subtitlesIndex = getColumnIndexOrThrow(statement, "subtitles")
            return DownloadEntity(
                id = statement.getText(getColumnIndexOrThrow(statement, "id")),
                url = statement.getText(getColumnIndexOrThrow(statement, "url")),
                fileName = statement.getText(getColumnIndexOrThrow(statement, "fileName")),
                displayName = statement.getText(getColumnIndexOrThrow(statement, "displayName")),
                status = DownloadDao.toStatus(statement.getText(getColumnIndexOrThrow(statement, "status"))),
                progress = statement.getDouble(getColumnIndexOrThrow(statement, "progress")).toFloat(),
                downloadedBytes = statement.getLong(getColumnIndexOrThrow(statement, "downloadedBytes")),
                totalBytes = statement.getLong(getColumnIndexOrThrow(statement, "totalBytes")),
                timestamp = statement.getLong(getColumnIndexOrThrow(statement, "timestamp")),
                item = dao.itemConverter.toItem(if (statement.isNull(itemIndex)) null else statement.getText(itemIndex)),
                subtitles = dao.subtitleConverter.toSubtitleList(
                    if (statement.isNull(subtitlesIndex)) null else statement.getText(subtitlesIndex)
                ) ?: emptyList(),
            )
        } finally {
            statement.close()
        }
    }
}
