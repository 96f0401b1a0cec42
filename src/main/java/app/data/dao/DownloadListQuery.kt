/*
 * Reads download rows through one prepared statement and rebuilds each as a DownloadEntity,
 * turning status, item and subtitles back from text with the dao's converters. kind, fixed at
 * construction, picks the query, and raw must be a SQLiteConnection or the cast throws.
 */
package app.data.dao

import com.alrolio.jellywave.data.models.DownloadEntity
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/**
 * Runs on a SQLiteConnection and returns a new list of DownloadEntity. The list is empty when no
 * row matches.
 */
class DownloadListQuery(
    val dao: DownloadDao,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(raw: Any?): Any? {
        val connection = raw as SQLiteConnection
        // Kind 0 loads only downloads in progress or paused, any other kind loads all of them
        val statement = connection.prepare(
            if (kind == 0) {
                "SELECT * FROM downloads WHERE status IN ('DOWNLOADING', 'PAUSED')"
            } else {
                "SELECT * FROM downloads ORDER BY timestamp DESC"
            }
        )
        // The finally closes the statement even when a lookup or conversion throws.
        try {
            // Indices are resolved by name once, before stepping, so column order in SELECT *
            // doesn't matter, and a missing column throws.
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val urlIndex = getColumnIndexOrThrow(statement, "url")
            val fileNameIndex = getColumnIndexOrThrow(statement, "fileName")
            val displayNameIndex = getColumnIndexOrThrow(statement, "displayName")
            val statusIndex = getColumnIndexOrThrow(statement, "status")
            // progress comes back as a double and is narrowed to Float in the entity.
            val progressIndex = getColumnIndexOrThrow(statement, "progress")
            val downloadedBytesIndex = getColumnIndexOrThrow(statement, "downloadedBytes")
            val totalBytesIndex = getColumnIndexOrThrow(statement, "totalBytes")
            val timestampIndex = getColumnIndexOrThrow(statement, "timestamp")
            val itemIndex = getColumnIndexOrThrow(statement, "item")
            val subtitlesIndex = getColumnIndexOrThrow(statement, "subtitles")
            // A NULL item column reaches the converter as null, but a subtitles converter
            // returning null throws IllegalStateException, which ends the whole query without a
            // list.
            val resultList = ArrayList<DownloadEntity>()

            // Iterate through the Cursor
            while (statement.step()) {
                // Construct the entity
                val entity = DownloadEntity(
                    id = statement.getText(idIndex),
                    url = statement.getText(urlIndex),
                    fileName = statement.getText(fileNameIndex),
                    displayName = statement.getText(displayNameIndex),
                    status = DownloadDao.toStatus(statement.getText(statusIndex)),
                    progress = statement.getDouble(progressIndex).toFloat(),
                    downloadedBytes = statement.getLong(downloadedBytesIndex),
                    totalBytes = statement.getLong(totalBytesIndex),
                    timestamp = statement.getLong(timestampIndex),

                    // Nested Serialization
                    item = dao.itemConverter.toItem(
                        if (statement.isNull(itemIndex)) null else statement.getText(itemIndex)
                    ),

                    subtitles = dao.subtitleConverter.toSubtitleList(
                        if (statement.isNull(subtitlesIndex)) null else statement.getText(subtitlesIndex)
                    ) ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.alrolio.jellywave.`data`.models.DownloadedSubtitle>', but it was NULL.")
                )
                resultList.add(entity)
            }
            // Kind 0's SQL has no ORDER BY, so SQLite guarantees no order there; other kinds come
            // newest timestamp first, so 300 precedes 200.
            return resultList
        } finally {
            statement.close()
        }
    }

}
