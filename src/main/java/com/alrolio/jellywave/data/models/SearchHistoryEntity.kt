/*
 * Room row storing one past search query.
 */
package com.alrolio.jellywave.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With id left at 0, Room assigns the key; timestamp defaults to the creation time in epoch
 * milliseconds.
 */
@Entity(tableName = "search_history")
data class SearchHistoryEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val query: String,
    val timestamp: Long = System.currentTimeMillis()
)
