/*
 * Serializable series data: a series' details, the season and episode a profile last picked with
 * their indexes, and the position within one episode.
 */
package com.jalvavia.tvmanager.data.series

import kotlinx.serialization.Serializable

/**
 * All fields default to null, so decoding tolerates any missing key.
 */
@Serializable
data class Series(
    @JvmField var seriesId: String? = null,
    @JvmField var name: String? = null,
    @JvmField var cover: String? = null,
    @JvmField var poster: String? = null,
    @JvmField var plot: String? = null,
    @JvmField var genre: String? = null,
    @JvmField var rating: String? = null,
    @JvmField var releaseDate: String? = null,
    @JvmField var categoryId: String? = null,
    @JvmField var trailer: String? = null,
)

/** The season and episode a profile last picked in a series. */
@Serializable
data class SeriesHistory(
    @JvmField var profileId: String = "",
    @JvmField var seriesId: String? = null,
    @JvmField var seasonId: String? = null,
    @JvmField var episodeId: String? = null,
    @JvmField var seasonIndex: Int = 0,
    @JvmField var episodeIndex: Int = 0,
) {
    /**
     * For callers without indexes; both indexes start at 0.
     */
    constructor(profileId: String, seriesId: String?, seasonId: String?, episodeId: String?) :
        this(profileId, seriesId, seasonId, episodeId, 0, 0)

    /**
     * seasonPosition and episodePosition alias the index fields and have no storage of their own,
     * so only the indexes are serialized.
     */
    var seasonPosition: Int
        get() = seasonIndex
        set(value) { seasonIndex = value }
    var episodePosition: Int
        get() = episodeIndex
        set(value) { episodeIndex = value }
    /**
     * The season id, not its index; read-only.
     */
    val season: String? get() = seasonId
}

/** Where a profile stopped watching one episode (milliseconds). */
@Serializable
data class SeriesWatchHistory(
    @JvmField var profileId: String = "",
    @JvmField var seriesId: String = "",
    @JvmField var seasonId: String = "",
    @JvmField var episodeId: String = "",
    @JvmField var position: Long? = null,
    @JvmField var duration: Long? = null,
)
