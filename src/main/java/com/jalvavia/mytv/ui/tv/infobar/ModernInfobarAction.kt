package com.jalvavia.mytv.ui.tv.infobar

/** Buttons of the TV infobar. */
enum class ModernInfobarAction { EPG, FAVORITE }
