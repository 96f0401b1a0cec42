package app.data.dao

import com.alrolio.jellywave.data.models.DownloadEntity
import a4.a_2
import u2.h_2

/**
 * Runs on an a_2 connection and returns a new list of DownloadEntity. The list is empty when no
 * row matches.
 */
class DownloadListQuery(
    val dao: DownloadDao,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(raw: Any?): Any? {
        val connection = raw as a_2
        // Kind 0 loads only downloads in progress or paused, any other kind loads all of them
        val statement = connection.c0(
            if (kind == 0) {
                "SELECT * FROM downloads WHERE status IN ('DOWNLOADING', 'PAUSED')"
            } else {
                "SELECT * FROM downloads ORDER BY timestamp DESC"
            }
        )
        try {
            // Indices are looked up by column name once, before stepping, so the reads do not rely
            // on the column order of SELECT *.
            val idIndex = h_2.x(statement, "id")
            val urlIndex = h_2.x(statement, "url")
            val fileNameIndex = h_2.x(statement, "fileName")
            val displayNameIndex = h_2.x(statement, "displayName")
            val statusIndex = h_2.x(statement, "status")
            val progressIndex = h_2.x(statement, "progress")
            val downloadedBytesIndex = h_2.x(statement, "downloadedBytes")
            val totalBytesIndex = h_2.x(statement, "totalBytes")
            val timestampIndex = h_2.x(statement, "timestamp")
            val itemIndex = h_2.x(statement, "item")
            val subtitlesIndex = h_2.x(statement, "subtitles")
            // Null item and subtitle columns reach the converters as null. A null subtitle list
            // after conversion throws, which fails the whole query for one bad row.
            val resultList = ArrayList<DownloadEntity>()

            // Iterate through the Cursor
            while (statement.V()) {
                // Construct the entity
                val entity = DownloadEntity(
                    id = statement.k(idIndex),
                    url = statement.k(urlIndex),
                    fileName = statement.k(fileNameIndex),
                    displayName = statement.k(displayNameIndex),
                    status = DownloadDao.toStatus(statement.k(statusIndex)),
                    progress = statement.u(progressIndex).toFloat(),
                    downloadedBytes = statement.B(downloadedBytesIndex),
                    totalBytes = statement.B(totalBytesIndex),
                    timestamp = statement.B(timestampIndex),

                    // Nested Serialization
                    item = dao.itemConverter.toItem(
                        if (statement.O(itemIndex)) null else statement.k(itemIndex)
                    ),

                    subtitles = dao.subtitleConverter.toSubtitleList(
                        if (statement.O(subtitlesIndex)) null else statement.k(subtitlesIndex)
                    ) ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.alrolio.jellywave.`data`.models.DownloadedSubtitle>', but it was NULL.")
                )
                resultList.add(entity)
            }
            return resultList
        } finally {
            // The statement is closed in finally, including when building a row throws.
            statement.close()
        }
    }

}
