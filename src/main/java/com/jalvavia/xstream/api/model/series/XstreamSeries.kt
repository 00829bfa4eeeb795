package com.jalvavia.xstream.api.model.series

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A series (get_series). */
@Serializable
data class XstreamSeries(
    @JvmField val num: Int? = null,
    @JvmField val name: String? = null,
    @JvmField @SerialName("series_id") val seriesId: Int? = null,
    @JvmField val cover: String? = null,
    @JvmField val plot: String? = null,
    @JvmField val cast: String? = null,
    @JvmField val director: String? = null,
    @JvmField val genre: String? = null,
    @JvmField val releaseDate: String? = null,
    @JvmField val rating: String? = null,
    @JvmField @SerialName("rating_5based") val rating5based: Double? = null,
    @JvmField @SerialName("backdrop_path") val backdropPath: List<String>? = null,
    @JvmField @SerialName("youtube_trailer") val youtubeTrailer: String? = null,
    @JvmField @SerialName("category_id") val categoryId: String? = null,
)
