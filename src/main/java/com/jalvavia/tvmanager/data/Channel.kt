/*
 * A serializable record of one live channel in a profile.
 */
package com.jalvavia.tvmanager.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** A live channel of a profile. */
@Serializable
data class Channel(
    @JvmField var uniqueId: String = "",
    @JvmField var number: Int? = null,
    @JvmField var profileId: String = "",
    @JvmField var title: String? = null,
    @JvmField var tvgId: Int? = null,
    @JvmField var icon: String? = null,
    @JvmField var logo: String? = null,
    @JvmField var streamUrl: String? = null,
    @JvmField var epgId: String? = null,
    @JvmField var isFavorite: Boolean = false,
    @JvmField var hasArchive: Boolean = false,
    @JvmField var group: String = "",
    @JvmField var groupId: String = "",
) {
    /**
     * Copied from title when the object is built and skipped by serialization; later changes to
     * title leave it unchanged, and copy() resets it from title.
     */
    @Transient
    @JvmField
    var name: String? = title
}
