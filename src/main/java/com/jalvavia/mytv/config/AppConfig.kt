package com.jalvavia.mytv.config

import com.formula.homatic.general.R
import kotlinx.serialization.Serializable

/** How the TV channel list is shown. */
@Serializable
enum class TvMenuType(@JvmField val titleRes: Int) { CLASSIC(R.string.tv_menu_classic), MODERN(R.string.tv_menu_modern) }

/** Which player plays VOD and series: EXO_PLAYER, the Android MediaPlayer or VLC. */
@Serializable
enum class PlayerType(@JvmField val titleRes: Int) {
    EXO_PLAYER(R.string.player_exo), ANDROID_PLAYER(R.string.player_android), VLC_PLAYER(R.string.player_vlc);

    /** The player's display name. */
    @JvmField
    val title: String = name.substringBefore('_').lowercase().replaceFirstChar { it.uppercase() } + " Player"
}

/** Which dialog Back opens on the TV screen. */
@Serializable
enum class ExitMenuType(@JvmField val titleRes: Int) { SIMPLE(R.string.exit_simple), FULL(R.string.exit_full) }

/** The category lists that can be edited. */
@Serializable
enum class EditCategory { TV, MOVIE, SERIES }

@Serializable
data class TvConfig(
    val tvMenuType: TvMenuType? = TvMenuType.CLASSIC,
    val playerType: PlayerType? = PlayerType.EXO_PLAYER,
    val exitMenuType: ExitMenuType? = ExitMenuType.SIMPLE,
)

/** App settings, kept as JSON under "appConfig". */
@Serializable
data class AppConfig(val tvConfig: TvConfig? = TvConfig())
