package com.alrolio.jellywave.data.local

import dao.DownloadDao
import app.data.dao.SearchHistoryRepository

import S3.C_2

/**
 * The generated subclass AppDatabase_Impl supplies both DAO getters.
 */
abstract class AppDatabase : C_2() {
    abstract fun getDownloadDao(): DownloadDao
    abstract fun getSearchHistoryDao(): SearchHistoryRepository
}
