/*
 * Holds the get_vod_info answer as an info block for display and a movie_data block naming the
 * stream; a missing block decodes as null.
 */
package com.jalvavia.xstream.api.model.moviedetail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A VOD stream's details (get_vod_info). */
@Serializable
data class XstreamMovieDetail(
    @JvmField val info: XstreamMovieInfo? = null,
    @JvmField @SerialName("movie_data") val movieData: XstreamMovieData? = null,
)

/**
 * Several JSON names differ from the property names, e.g. movie_image becomes banner and
 * releasedate becomes releaseDate. backdropPath is a list, and durationSecs is a number beside the
 * text duration.
 */
@Serializable
data class XstreamMovieInfo(
    @JvmField val name: String? = null,
    @JvmField @SerialName("movie_image") val banner: String? = null,
    @JvmField @SerialName("backdrop_path") val backdropPath: List<String>? = null,
    @JvmField val plot: String? = null,
    @JvmField val cast: String? = null,
    @JvmField val director: String? = null,
    @JvmField val genre: String? = null,
    @JvmField val country: String? = null,
    @JvmField @SerialName("releasedate") val releaseDate: String? = null,
    @JvmField @SerialName("youtube_trailer") val youtubeTrailer: String? = null,
    @JvmField val duration: String? = null,
    @JvmField @SerialName("duration_secs") val durationSecs: Long? = null,
    @JvmField val rating: String? = null,
)

/**
 * Identifies the stream by its numeric id together with its category and container extension;
 * every field defaults to null.
 */
@Serializable
data class XstreamMovieData(
    @JvmField @SerialName("stream_id") val streamId: Int? = null,
    @JvmField val name: String? = null,
    @JvmField val added: String? = null,
    @JvmField @SerialName("category_id") val categoryId: String? = null,
    @JvmField @SerialName("container_extension") val containerExtension: String? = null,
)
