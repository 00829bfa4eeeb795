package seriesdata

import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.xstream.api.model.series.XstreamSeries

/** The series of a portal answer that can be shown for a profile: real entries with an id, each once. */
object SeriesProfileFilter {
    @JvmStatic
    fun filter(profile: Profile, list: List<*>?): List<Series> =
        list.orEmpty().mapNotNull { (it as? XstreamSeries)?.let(SeriesVM::toSeries) ?: it as? Series }
            .filter { !it.seriesId.isNullOrBlank() }.distinctBy { it.seriesId }
}
