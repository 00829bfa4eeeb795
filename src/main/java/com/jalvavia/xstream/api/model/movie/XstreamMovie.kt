package com.jalvavia.xstream.api.model.movie

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A VOD stream (get_vod_streams). */
@Serializable
data class XstreamMovie(
    @JvmField val num: Int? = null,
    @JvmField val name: String? = null,
    @JvmField @SerialName("stream_type") val streamType: String? = null,
    @JvmField @SerialName("stream_id") val streamId: Int? = null,
    @JvmField @SerialName("stream_icon") val streamIcon: String? = null,
    @JvmField val rating: String? = null,
    @JvmField @SerialName("rating_5based") val rating5based: Double? = null,
    @JvmField val added: String? = null,
    @JvmField @SerialName("category_id") val categoryId: String? = null,
    @JvmField @SerialName("container_extension") val containerExtension: String? = null,
    @JvmField @SerialName("custom_sid") val customSid: String? = null,
    @JvmField @SerialName("direct_source") val directSource: String? = null,
)
