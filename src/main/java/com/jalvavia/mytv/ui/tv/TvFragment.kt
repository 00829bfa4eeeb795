package com.jalvavia.mytv.ui.tv

import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment

/** The TV destination of the navigation graph. */
class TvFragment : BaseSagaTvFragment()
