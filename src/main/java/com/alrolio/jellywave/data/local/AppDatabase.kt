package com.alrolio.jellywave.data.local

import app.data.dao.DownloadDao
import app.data.dao.SearchHistoryRepository

import androidx.room.RoomDatabase as C_2

/**
 * The generated subclass AppDatabase_Impl supplies both DAO getters.
 */
abstract class AppDatabase : C_2() {
    abstract fun getDownloadDao(): DownloadDao
    abstract fun getSearchHistoryDao(): SearchHistoryRepository
}
