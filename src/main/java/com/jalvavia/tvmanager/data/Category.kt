package com.jalvavia.tvmanager.data

import kotlinx.serialization.Serializable

@Serializable
enum class CategoryType { TV, MOVIE, SERIES }

/** A live, VOD or series category of a profile; [show] says whether the user keeps it visible. */
@Serializable
data class Category(
    @JvmField var id: String = "",
    @JvmField var profileId: String = "",
    @JvmField var name: String? = null,
    @JvmField var type: CategoryType = CategoryType.TV,
    @JvmField var position: Int = 0,
    @JvmField var show: Boolean = true,
    @JvmField var parentId: String? = null,
) : items.ListItem {
    override fun getId(): String = id
    override fun getName(): String? = name
}
