/*
 * Groups a category's id, name and nullable type with its list of Item entries; only categoryType
 * may be null.
 */
package com.alrolio.jellywave.data.models.items

data class CategoryLatestItems(
    val categoryId: String,
    val categoryName: String,
    val categoryType: String?,
    val items: List<Item>
)
