package com.jalvavia.mytv.manage

/** Kind of portal a login screen serves. */
enum class ServerType { FORMULA, XTREAM }
