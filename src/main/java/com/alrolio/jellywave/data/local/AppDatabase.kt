/*
 * Room database that exposes two DAOs, one for downloads and one for search history.
 */
package com.alrolio.jellywave.data.local

import app.data.dao.DownloadDao
import app.data.dao.SearchHistoryRepository

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun getDownloadDao(): DownloadDao
    abstract fun getSearchHistoryDao(): SearchHistoryRepository
}
