/*
 * Concrete Room database behind AppDatabase. Each DAO is built lazily on first access by a
 * DaoInitializer given this database and an index. The default lazy mode is synchronized, so
 * repeated getter calls return one shared instance. Opening and schema handling go to
 * AppDatabaseOpenDelegate. No auto-migrations are declared.
 */
package com.alrolio.jellywave.data.local

import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import androidx.room.InvalidationTracker

import app.data.dao.DownloadDao
import app.data.dao.SearchHistoryRepository

import app.db.AppDatabaseOpenDelegate
import database.DaoInitializer

import kotlin.reflect.KClass

public class AppDatabase_Impl : AppDatabase() {
  private val _downloadDao: Lazy<DownloadDao> = lazy(DaoInitializer(this@AppDatabase_Impl, 0))

  private val _searchHistoryDao: Lazy<SearchHistoryRepository> = lazy(DaoInitializer(this@AppDatabase_Impl, 1))

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
      ArrayList<Migration>()

  /**
   * The two empty maps mean no shadow tables and no views, so writes to the downloads and
   * search_history tables alone notify observers.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
      this, LinkedHashMap<String, String>(), LinkedHashMap<String, Set<String>>(),
      "downloads", "search_history")

  public override fun createOpenDelegate(): RoomOpenDelegateMarker {
    return AppDatabaseOpenDelegate(this)
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _types: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet<KClass<out AutoMigrationSpec>>()
    return _types
  }

  /**
   * Both DAOs map to an empty list, so neither needs a TypeConverter.
   */
  public override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(DownloadDao::class, emptyList())
    _typeConvertersMap.put(SearchHistoryRepository::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * Empties both tables.
   */
  public override fun clearAllTables() {
    // The false flag tells Room there are no foreign keys to handle while clearing.
    super.performClear(false, "downloads", "search_history")
  }

  public override fun getDownloadDao(): DownloadDao = _downloadDao.value

  public override fun getSearchHistoryDao(): SearchHistoryRepository = _searchHistoryDao.value
}
