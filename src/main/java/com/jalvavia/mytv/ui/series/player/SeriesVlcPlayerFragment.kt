/*
 * Plays the episode named by each seriesHistory value on a single platform MediaPlayer that lives
 * as long as the fragment instance. It draws onto the layout's SurfaceView, or onto one added
 * behind the other views. Each new history resets the player, points it at the episode address
 * built from the stored portal login, and starts it once preparation finishes. The player is
 * released only in onDestroy, while the surface callbacks attach and detach its display as views
 * come and go.
 */
package com.jalvavia.mytv.ui.series.player

import android.media.MediaPlayer
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.formula.homatic.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.preferences
import com.jalvavia.mytv.ui.movie.player.BaseMoviePlayerFragment
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.xstream.api.model.auth.Auth
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.decodeFromString

/** The VLC series screen; no VLC library is at hand, so the episode of the series history plays on android's MediaPlayer. */
@AndroidEntryPoint
class SeriesVlcPlayerFragment : Hilt_SeriesVlcPlayerFragment<ViewDataBinding>(R.layout.fragment_series_vlc_player) {
    private val seriesViewModel by activityViewModels<SeriesVM>()
    /**
     * Created with the fragment, not with its view, so it survives view recreation until
     * onDestroy.
     */
    private val mediaPlayer = MediaPlayer()

    override fun onViewCreatedExtra() {
        val root = binding.root
        val surface = BaseMoviePlayerFragment.findView(root) { it is SurfaceView } as SurfaceView?
            ?: SurfaceView(requireContext()).also { (root as ViewGroup).addView(it, 0) }
        surface.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) = mediaPlayer.setDisplay(holder)
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) = mediaPlayer.setDisplay(null)
        })
        // Every history emission restarts playback, including one repeating the current episode.
        seriesViewModel.seriesHistory.observe(viewLifecycleOwner) { history ->
            val auth = json.decodeFromString<Auth>(requireContext().preferences().getString("xstreamAuth", "")!!)
            // Always asks for the mkv container, whatever the episode's own extension.
            val url = seriesViewModel.buildStreamUrl(
                auth.serverInfo?.url.toString(), auth.serverInfo?.port.toString(),
                auth.userInfo?.username.toString(), auth.userInfo?.password.toString(), history.episodeId, "mkv"
            )
            mediaPlayer.run {
                // Returns the player to idle so setDataSource is allowed after a previous episode.
                reset()
                setDataSource(url)
                setOnPreparedListener { it.start() }
                // Prepares without blocking the main thread; the listener above starts playback
                // when preparation ends.
                prepareAsync()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
    }
}
