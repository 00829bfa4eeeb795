package seriesdata

import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series

/** The series of a portal answer that can be shown for a profile: real entries with an id, each once. */
object SeriesProfileFilter {
    @JvmStatic
    fun filter(profile: Profile, list: List<*>?): List<Series> =
        list.orEmpty().filterIsInstance<Series>().filter { !it.seriesId.isNullOrBlank() }.distinctBy { it.seriesId }
}
