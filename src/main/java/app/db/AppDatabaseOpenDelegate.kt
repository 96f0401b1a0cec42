/*
 * Sets up and checks the SQLite schema for the app database at version 1, through Room's open
 * hooks. createAllTables builds the downloads and search_history tables, a unique index on search
 * queries and the room_master_table row that holds the identity hash. onValidateSchema rebuilds
 * the expected layout of each table and compares it with what is on disk, and onOpen hands the
 * connection to the database's invalidation tracker. onPreMigrate removes triggers whose names
 * carry a fixed prefix before migrations run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.db

import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.alrolio.jellywave.data.local.AppDatabase_Impl

/**
 * The identityHash given here is the same value createAllTables writes into room_master_table, so
 * the two strings must be changed together.
 */
public class AppDatabaseOpenDelegate(
    public val database: AppDatabase_Impl,
) : RoomOpenDelegate(
    version = 1,
    identityHash = "e9343dae3b968ae20bf86bcbac18b287",
    legacyIdentityHash = "623731448ec0cb58ee281d8af0cd8118",
) {
    override fun createAllTables(connection: SQLiteConnection) {
        // The downloads table is keyed by a text id. Item is its only nullable column, and
        // onValidateSchema expects exactly that.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `downloads` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, " +
                "`fileName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `status` TEXT NOT NULL, " +
                "`progress` REAL NOT NULL, `downloadedBytes` INTEGER NOT NULL, " +
                "`totalBytes` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `item` TEXT, " +
                "`subtitles` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )
        // With AUTOINCREMENT, SQLite does not reuse ids of deleted search_history rows.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`query` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)"
        )
        // Because this index is unique, a second row with the same query breaks the constraint
        // unless the insert names a conflict policy. Its name, column and uniqueness must match
        // the Index that onValidateSchema expects.
        connection.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_query` ON " +
                "`search_history` (`query`)"
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                "identity_hash TEXT)"
        )
        // INSERT OR REPLACE on the fixed id 42 keeps a single hash row, so running this statement
        // again overwrites that row instead of adding one.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, " +
                "'e9343dae3b968ae20bf86bcbac18b287')"
        )
    }

    /**
     * Only the two data tables are dropped. SQLite removes the search_history index along with its
     * table, and room_master_table stays.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `downloads`")
        connection.execSQL("DROP TABLE IF EXISTS `search_history`")
    }

    public override fun onCreate(connection: SQLiteConnection) {}

    public override fun onPostMigrate(connection: SQLiteConnection) {}

    /**
     * The expected layout is checked against TableInfo.read one table at a time, downloads first.
     * The method returns at the first table that differs, with a message showing both the Expected
     * and the Found layout.
     */
    public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsDownloads: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments after the type are notNull and primary-key position. Id is the only key
        // column, so it gets 1 and every other column gets 0. For example, item has notNull false
        // because its column allows NULL.
        _columnsDownloads.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloads.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloads.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloads.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloads.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloads.put("progress", TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloads.put("downloadedBytes", TableInfo.Column("downloadedBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloads.put("totalBytes", TableInfo.Column("totalBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloads.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloads.put("item", TableInfo.Column("item", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloads.put("subtitles", TableInfo.Column("subtitles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDownloads: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDownloads: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDownloads: TableInfo = TableInfo("downloads", _columnsDownloads, _foreignKeysDownloads, _indicesDownloads)
        val _existingDownloads: TableInfo = TableInfo.read(connection, "downloads")
        if (!_infoDownloads.equals(_existingDownloads)) {
            return ValidationResult(false, "downloads(com.example.jellywave.data.models.DownloadEntity).\n" +
                    " Expected:\n" + _infoDownloads + "\n" +
                    " Found:\n" + _existingDownloads)
        }
        val _columnsSearchHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("query", TableInfo.Column("query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSearchHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        // This is a unique index on the single column query in ascending order, matching the
        // CREATE UNIQUE INDEX statement.
        _indicesSearchHistory.add(TableInfo.Index("index_search_history_query", true, listOf("query"), listOf("ASC")))
        val _infoSearchHistory: TableInfo = TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory)
        val _existingSearchHistory: TableInfo = TableInfo.read(connection, "search_history")
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
            return ValidationResult(false, "search_history(com.example.jellywave.data.models.SearchHistoryEntity).\n" +
                    " Expected:\n" + _infoSearchHistory + "\n" +
                    " Found:\n" + _existingSearchHistory)
        }
        // The schema passes only when both tables match.
        return ValidationResult(true, null)
    }

    public override fun onOpen(connection: SQLiteConnection) {
        // Configures the invalidation tracker's temp table and pragmas on the opened connection
        // and starts the multi-instance invalidation client, if any.
        database.invalidationTracker.internalInit(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
        val triggerNames = mutableListOf<String>()
        // All names are read first and the statement is closed before any DROP runs, so reading
        // sqlite_master and changing it never overlap on this connection.
        connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { stmt ->
            while (stmt.step()) {
                triggerNames.add(stmt.getText(0))
            }
        }
        for (name in triggerNames.toList()) {
            // Only triggers whose names start with this prefix are dropped, and every other
            // trigger is left as it is.
            if (name.startsWith("room_fts_content_sync_")) {
                connection.execSQL("DROP TRIGGER IF EXISTS $name")
            }
        }
    }
}
