/*
 * Hilt singleton bindings for local storage: one Room database is opened from the application
 * context, both DAOs are taken from it, and the downloads DAO is wrapped in a holder that the
 * download repository is built on, so every injected consumer shares the same database and DAO
 * instances.
 */
package com.alrolio.jellywave.di

import android.content.Context
import androidx.room.Room
import app.data.dao.DownloadDao
import app.data.dao.SearchHistoryRepository
import com.alrolio.jellywave.data.local.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.api.items.DownloadRepository as DownloadDaoHolder
import app.download.DownloadRepository

/** The local database, its two DAOs and the downloads repositories built on them. */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    /** Room finds the hand-written AppDatabase_Impl by its name. */
    @Provides
    @Singleton
    fun appDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "jellywave.db").build()

    @Provides
    @Singleton
    fun downloadDao(database: AppDatabase): DownloadDao = database.getDownloadDao()

    @Provides
    @Singleton
    fun searchHistoryDao(database: AppDatabase): SearchHistoryRepository = database.getSearchHistoryDao()

    /**
     * The holder is the aliased app.api.items DownloadRepository, not the app.download class of
     * the same name that is built from it below.
     */
    @Provides
    @Singleton
    fun downloadDaoHolder(dao: DownloadDao) = DownloadDaoHolder(dao)

    @Provides
    @Singleton
    fun downloadRepository(container: DownloadDaoHolder) = DownloadRepository(container)
}
