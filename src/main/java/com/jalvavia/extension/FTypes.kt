package com.jalvavia.extension

/** Build flavours of the Formula portal: FX logs in through the Formula-Xtream screen. */
enum class FTypes { FORMULA, FX }
