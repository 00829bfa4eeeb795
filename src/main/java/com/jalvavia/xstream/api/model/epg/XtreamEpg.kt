/*
 * Maps a stream's guide JSON for kotlinx.serialization. A missing epg_listings key gives an empty
 * list, and every listing field defaults to null, so absent keys decode without error.
 */
package com.jalvavia.xstream.api.model.epg

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A stream's programme guide (get_short_epg / get_simple_data_table); title and description come base64-encoded. */
@Serializable
data class XtreamEpg(
    @JvmField @SerialName("epg_listings") val listings: List<XtreamEpgListing> = emptyList(),
)

/**
 * start and end stay as the portal's strings beside the numeric timestamps. nowPlaying and
 * hasArchive are integers, not booleans.
 */
@Serializable
data class XtreamEpgListing(
    @JvmField val id: String? = null,
    @JvmField @SerialName("epg_id") val epgId: String? = null,
    @JvmField val title: String? = null,
    @JvmField val lang: String? = null,
    @JvmField val start: String? = null,
    @JvmField val end: String? = null,
    @JvmField val description: String? = null,
    @JvmField @SerialName("channel_id") val channelId: String? = null,
    @JvmField @SerialName("start_timestamp") val startTimestamp: Long? = null,
    @JvmField @SerialName("stop_timestamp") val stopTimestamp: Long? = null,
    @JvmField @SerialName("now_playing") val nowPlaying: Int? = null,
    @JvmField @SerialName("has_archive") val hasArchive: Int? = null,
)
