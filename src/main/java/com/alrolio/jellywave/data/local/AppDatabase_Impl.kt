package com.alrolio.jellywave.data.local

import R3.H_2

import S3.i_2

import com.google.android.gms.internal.measurement.D1_2

import dao.DownloadDao
import app.data.dao.SearchHistoryRepository

import app.db.AppDatabaseOpenDelegate
import database.DaoInitializer

import kotlin.reflect.KClass

public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built on first access and then reused. The index picks which one DaoInitializer
   * builds: 0 for downloads, 1 for search history.
   */
  private val _downloadDao: Lazy<DownloadDao> = D1_2.o(DaoInitializer(this@AppDatabase_Impl, 0))

  private val _searchHistoryDao: Lazy<SearchHistoryRepository> = D1_2.o(DaoInitializer(this@AppDatabase_Impl, 1))

  public override fun a(autoMigrationSpecs: LinkedHashMap<*, *>): List<Any> =
      ArrayList<Any>()

  /**
   * Lists the two tables, "downloads" and "search_history", with empty name and view maps.
   */
  public override fun b(): i_2 = i_2(
      this, LinkedHashMap<String, String>(), LinkedHashMap<String, Set<String>>(),
      "downloads", "search_history")

  public override fun c(): H_2 {
    return AppDatabaseOpenDelegate(this)
  }

  /**
   * No types are registered, so the returned set is always empty.
   */
  public override fun e(): Set<KClass<*>> {
    val _types: MutableSet<KClass<*>> = LinkedHashSet<KClass<*>>()
    return _types
  }

  /**
   * Both DAOs are registered with empty converter lists.
   */
  public override fun f(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(DownloadDao::class, emptyList())
    _typeConvertersMap.put(SearchHistoryRepository::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getDownloadDao(): DownloadDao = _downloadDao.value

  public override fun getSearchHistoryDao(): SearchHistoryRepository = _searchHistoryDao.value
}
