package com.jalvavia.mytv.ui.login

/** How the login screen lists profiles: ordinal 0 the horizontal recycler, 1 the grid. */
enum class ListViewType { HORIZONTAL, GRID }
