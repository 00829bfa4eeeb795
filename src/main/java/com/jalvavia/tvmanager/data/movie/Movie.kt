/*
 * Serializable movie data: a movie's details and a profile's saved position in one stream.
 */
package com.jalvavia.tvmanager.data.movie

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts JSON with any of these keys missing.
 */
@Serializable
data class Movie(
    @JvmField var streamId: Int? = null,
    @JvmField var title: String? = null,
    @JvmField var name: String? = null,
    @JvmField var poster: String? = null,
    @JvmField var banner: String? = null,
    @JvmField var director: String? = null,
    @JvmField var country: String? = null,
    @JvmField var address: String? = null,
    @JvmField var rating: String? = null,
    @JvmField var duration: String? = null,
    @JvmField var plot: String? = null,
    @JvmField var categoryId: String? = null,
    @JvmField var containerExtension: String? = null,
    @JvmField var streamUrl: String? = null,
)

/** Where a profile stopped watching a movie (milliseconds). */
@Serializable
data class MovieWatchHistory(
    @JvmField var profileId: String = "",
    @JvmField var streamId: String = "",
    @JvmField var lastPosition: Long? = null,
    @JvmField var duration: Long? = null,
) {
    /**
     * An alias for lastPosition with no backing field, so serialization writes only lastPosition.
     */
    var position: Long?
        get() = lastPosition
        set(value) { lastPosition = value }
}
