/*
 * Lets Room keep an Item in one text column by turning it into JSON with Gson and parsing it back.
 */
package com.alrolio.jellywave.data.models

import androidx.room.TypeConverter

import com.google.gson.Gson

import com.google.gson.reflect.TypeToken

import com.alrolio.jellywave.data.models.items.Item

class ItemTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromItem(item: Item?): String? {
        return item?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun toItem(itemString: String?): Item? {
        // A null column gives a null Item without calling Gson.
        return itemString?.let {
            try {
                gson.fromJson(it, TypeToken.get(Item::class.java))
            } catch (e: Exception) {
                // Malformed or incompatible JSON yields null instead of throwing, so a bad row
                // reads back as no Item.
                null
            }
        }
    }
}
