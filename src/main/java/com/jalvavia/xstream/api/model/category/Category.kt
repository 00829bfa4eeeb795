package com.jalvavia.xstream.api.model.category

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A live, VOD or series category (get_live_categories, get_vod_categories, get_series_categories). */
@Serializable
data class Category(
    @JvmField @SerialName("category_id") val categoryId: String? = null,
    @JvmField @SerialName("category_name") val categoryName: String? = null,
    @JvmField @SerialName("parent_id") val parentId: Int? = null,
)
