package com.jalvavia.mytv.ui.series.info

/** The series history observer of the info screen. */
typealias WatchHistoryObserver = SeriesHistoryObserver
