package app.data.dao

import app.ui.lambdas.DispatchLambda
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import com.alrolio.jellywave.data.models.ItemTypeConverter
import com.alrolio.jellywave.data.models.SubtitleListTypeConverter

/**
 * The DAO of the downloads table. Its queries are the function objects beside it (DownloadListQuery,
 * DownloadUpdateAction, SearchQueryAction kind 0, DispatchLambda kind 13), run on [database].
 */
class DownloadDao(val database: RoomDatabase) {
    val itemConverter = ItemTypeConverter()
    val subtitleConverter = SubtitleListTypeConverter()
    val entityUpdater = DownloadEntityUpdater(this)
    val entityInserter = DownloadEntityInserter(this)

    /** Adds a download, replacing the row with the same id. */
    suspend fun insertDownload(entity: DownloadEntity) {
        performSuspending(database, false, true, DownloadUpdateAction(this, entity, 1))
    }

    /** The downloads still running or paused. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getIncompleteDownloads(): List<DownloadEntity> =
        performSuspending(database, true, false, DownloadListQuery(this, 0)) as List<DownloadEntity>

    /** The download with this id, or null (the player's offline source). */
    suspend fun downloadById(id: String): DownloadEntity? =
        performSuspending(database, true, false, DispatchLambda(13, id, this)) as DownloadEntity?

    companion object {
        /** The status column's text: the constant's name. */
        fun fromStatus(dao: DownloadDao, status: DownloadStatus): String = status.name

        fun toStatus(value: String): DownloadStatus = DownloadStatus.valueOf(value)
    }
}
