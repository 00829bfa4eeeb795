package com.jalvavia.mytv.ui.series

/** An item of the series grid. */
typealias EpisodeModel = com.jalvavia.tvmanager.data.series.Series
