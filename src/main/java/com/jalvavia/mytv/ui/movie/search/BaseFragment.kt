package com.jalvavia.mytv.ui.movie.search

import androidx.databinding.ViewDataBinding

/** The search screen's base: the Hilt dialog base under the name the screen uses. */
abstract class BaseFragment<T : ViewDataBinding>(layoutId: Int) : Hilt_MovieSearchFragment<T>(layoutId)
