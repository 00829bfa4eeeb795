/*
 * Aliases the config PlayerType here; both names denote one type.
 */
package com.jalvavia.player

typealias PlayerType = com.jalvavia.mytv.config.PlayerType
