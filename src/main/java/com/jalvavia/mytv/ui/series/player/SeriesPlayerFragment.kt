package com.jalvavia.mytv.ui.series.player

import dagger.hilt.android.AndroidEntryPoint

/** The series screen on ExoPlayer. */
@AndroidEntryPoint
class SeriesPlayerFragment : Hilt_SeriesPlayerFragment()
