package com.jalvavia.xstream.api.model.channel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A live stream (get_live_streams). */
@Serializable
data class XstreamChannel(
    @JvmField val num: Int? = null,
    @JvmField val name: String? = null,
    @JvmField @SerialName("stream_type") val streamType: String? = null,
    @JvmField @SerialName("stream_id") val streamId: Int? = null,
    @JvmField @SerialName("stream_icon") val icon: String? = null,
    @JvmField @SerialName("epg_channel_id") val epgId: String? = null,
    @JvmField val added: String? = null,
    @JvmField @SerialName("category_id") val categoryId: String? = null,
    @JvmField @SerialName("custom_sid") val customSid: String? = null,
    @JvmField @SerialName("tv_archive") val hasArchive: Int? = null,
    @JvmField @SerialName("direct_source") val directSource: String? = null,
)
