/*
 * Maps get_series_info as seasons, info and episodes keyed by season number written as a string.
 * Each part defaults to empty or null, so a partial answer still decodes. episodesOf bridges Int
 * season numbers to those string keys.
 */
package com.jalvavia.xstream.api.model.seriesdetail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A series' seasons, info and episodes by season number (get_series_info). */
@Serializable
data class XstreamSeriesDetail(
    @JvmField val seasons: List<XstreamSeason> = emptyList(),
    @JvmField val info: XstreamSeriesInfo? = null,
    @JvmField val episodes: Map<String, List<XstreamEpisode>> = emptyMap(),
) {
    /** The episodes of one season number, in the portal's order. */
    fun episodesOf(seasonNumber: Int): List<XstreamEpisode> = episodes[seasonNumber.toString()].orEmpty()
}

/**
 * Passing seasonNumber 2 to episodesOf looks up the key "2"; a season with no such key gives an
 * empty list.
 */
@Serializable
data class XstreamSeason(
    @JvmField val id: Int? = null,
    @JvmField val name: String? = null,
    @JvmField @SerialName("season_number") val seasonNumber: Int? = null,
    @JvmField val cover: String? = null,
)

/**
 * releaseDate has no SerialName, so its JSON key is the camel-case property name itself.
 */
@Serializable
data class XstreamSeriesInfo(
    @JvmField val name: String? = null,
    @JvmField val cover: String? = null,
    @JvmField val plot: String? = null,
    @JvmField val cast: String? = null,
    @JvmField val director: String? = null,
    @JvmField val genre: String? = null,
    @JvmField val releaseDate: String? = null,
    @JvmField val rating: String? = null,
    @JvmField @SerialName("backdrop_path") val backdropPath: List<String>? = null,
    @JvmField @SerialName("category_id") val categoryId: String? = null,
)

/**
 * id is a string, while episode_num and season are numbers. info holds the per-episode image, plot
 * and duration.
 */
@Serializable
data class XstreamEpisode(
    @JvmField val id: String? = null,
    @JvmField @SerialName("episode_num") val episodeNum: Int? = null,
    @JvmField val title: String? = null,
    @JvmField @SerialName("container_extension") val containerExtension: String? = null,
    @JvmField val season: Int? = null,
    @JvmField val added: String? = null,
    @JvmField val info: XstreamEpisodeInfo? = null,
)

/**
 * durationSecs is the numeric length and duration the portal's text form; image is read from
 * movie_image.
 */
@Serializable
data class XstreamEpisodeInfo(
    @JvmField @SerialName("movie_image") val image: String? = null,
    @JvmField val plot: String? = null,
    @JvmField @SerialName("duration_secs") val durationSecs: Long? = null,
    @JvmField val duration: String? = null,
    @JvmField val rating: String? = null,
)
