/*
 * Plays series episodes on an ExoPlayer created for each view and stored in the activity-wide
 * SeriesVM, so other fragments of the activity reach the same player. onViewCreated builds the
 * player, attaches it to the layout's first StyledPlayerView or PlayerView, and wraps it in a
 * MediaController through ExoMediaPlayerControl. It also observes seasonsData with an observer
 * given this fragment and the poster argument. startPlayback builds the episode address from the
 * stored portal login and starts it. onDestroyView releases the player and clears the view model's
 * reference.
 */
package com.jalvavia.mytv.ui.series.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.formula.homatic.general.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.jalvavia.extension.json
import com.jalvavia.extension.preferences
import com.jalvavia.mytv.ui.movie.player.BaseMoviePlayerFragment
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.xstream.api.model.auth.Auth
import kotlinx.serialization.decodeFromString
import seriesmodel.SeasonsData
import ui.click.ActionClickListener

/** The ExoPlayer series screen: plays the episode of the series history, with the episode list and track controls. */
abstract class BaseSeriesPlayerFragment : Fragment() {
    /**
     * Scoped to the activity, so every fragment of the activity shares this instance.
     */
    val seriesViewModel by activityViewModels<SeriesVM>()
    lateinit var playerController: MediaController

    val playerViewModel: SeriesVM get() = seriesViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_series_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val player = ExoPlayer.Builder(requireContext()).build()
        seriesViewModel.player = player
        val playerView = BaseMoviePlayerFragment.findView(view) { it is com.google.android.exoplayer2.ui.StyledPlayerView || it is com.google.android.exoplayer2.ui.PlayerView }
        BaseMoviePlayerFragment.attachPlayerTo(playerView, player)
        playerController = MediaController(requireContext()).apply {
            setMediaPlayer(ExoMediaPlayerControl(player))
            setAnchorView(view)
        }
        view.setOnTouchListener(PlaybackTouchListener(this))
        view.findViewById<View>(R.id.subtitle_button)!!.setOnClickListener(ActionClickListener(5, this))
        // A missing poster argument becomes the text "null".
        seriesViewModel.seasonsData.observe(viewLifecycleOwner, SeriesDetailObserver(this, arguments?.getString("poster").toString()))
    }

    /** Plays the episode that [history] points at, from the start or from its saved position. */
    fun startPlayback(seasonsData: SeasonsData, history: SeriesHistory, seriesExtra: String) {
        // The portal login is read as JSON stored under xstreamAuth and must be present for
        // playback to start.
        val auth = json.decodeFromString<Auth>(requireContext().preferences().getString("xstreamAuth", "")!!)
        val url = seriesViewModel.buildStreamUrl(
            auth.serverInfo?.url.toString(), auth.serverInfo?.port.toString(),
            auth.userInfo?.username.toString(), auth.userInfo?.password.toString(), history.episodeId, "mkv"
        )
        // Tags every episode of the history's season. A season index outside the list skips this
        // step without error.
        seasonsData.seasons.getOrNull(history.seasonIndex)?.episodes?.forEach { it?.seriesExtra = seriesExtra }
        // After onDestroyView the player is null, so nothing is loaded.
        seriesViewModel.player?.run {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            playWhenReady = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        seriesViewModel.player?.release()
        seriesViewModel.player = null
    }
}
