/*
 * Plays episodes on a platform MediaPlayer created for each view and stored in the activity-wide
 * SeriesVM. It draws onto the layout's SurfaceView, or onto one added behind the other views when
 * the layout has none. A MediaPlaybackController bound to the controls layout provides the
 * on-screen controls. Each seasonsData update replaces the seriesHistory observer with a
 * SeriesPlaybackStarter for the new seasons, so only one starter reacts to the history at a time.
 * openTrackSelection and restoreFocus show a track dialog and then return focus to the controls.
 */
package com.jalvavia.mytv.ui.series.player

import android.app.AlertDialog
import android.media.MediaPlayer
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.formula.homatic.general.R
import com.jalvavia.mytv.databinding.SeriesPlayerLayoutBinding
import com.jalvavia.mytv.player.MediaPlaybackController
import com.jalvavia.mytv.ui.movie.player.BaseMoviePlayerFragment
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import dagger.hilt.android.AndroidEntryPoint
import episodelist.EpisodeAdapter
import trackinfo.TrackInfoItem

/** The series screen on android's MediaPlayer: the episode of the series history plays, with the episode list, audio and subtitles. */
@AndroidEntryPoint
class SeriesAndroidPlayerFragment :
    Hilt_SeriesAndroidPlayerFragment<SeriesPlayerLayoutBinding>(R.layout.fragment_series_android_player) {
    /**
     * The delegate is kept as a field so Java code can reach it; playerViewModel reads its value.
     */
    @JvmField val seriesVmDelegate = activityViewModels<SeriesVM>()
    @JvmField var horizontalEpisodeAdapter: EpisodeAdapter? = null
    @JvmField val trackInfos = ArrayList<TrackInfoItem>()
    @JvmField var audioTracks: MutableList<TrackInfoItem> = ArrayList()
    @JvmField var subtitleTracks: MutableList<TrackInfoItem> = ArrayList()
    private var lastFocus: View? = null
    private var controller: MediaPlaybackController? = null

    val playerViewModel: SeriesVM get() = seriesVmDelegate.value

    override fun onViewCreatedExtra() {
        val vm = playerViewModel
        val mediaPlayer = MediaPlayer().also { vm.mediaPlayer = it }
        val root = binding.root
        // Adding at index 0 puts the new surface beneath the views drawn after it.
        val surface = BaseMoviePlayerFragment.findView(root) { it is SurfaceView } as SurfaceView?
            ?: SurfaceView(requireContext()).also { (root as ViewGroup).addView(it, 0) }
        surface.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) = mediaPlayer.setDisplay(holder)
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            // Detaching the display stops the player drawing into a surface that no longer exists.
            override fun surfaceDestroyed(holder: SurfaceHolder) = mediaPlayer.setDisplay(null)
        })
        val controls = binding.controls
        controller = MediaPlaybackController(mediaPlayer, parentFragmentManager, MediaPlaybackController.Views(controls.root, controls.infoText))
            .also { controls.setPlayer(it) }
        val seriesExtra = arguments?.getString("poster").toString()
        vm.seasonsData.observe(viewLifecycleOwner) { seasons ->
            vm.seriesHistory.removeObservers(viewLifecycleOwner)
            vm.seriesHistory.observe(viewLifecycleOwner, SeriesPlaybackStarter(this, seasons, seriesExtra))
        }
    }

    /** Lists the tracks of one kind; a pick selects it on the player. */
    fun openTrackSelection(tracks: List<TrackInfoItem>) {
        // Without a player no dialog opens.
        val player = playerViewModel.mediaPlayer ?: return
        lastFocus = view?.findFocus()
        // Labels are track languages. The picked position selects the track's own player index,
        // and any exception from selectTrack is swallowed so the dialog still closes.
        AlertDialog.Builder(requireContext())
            .setItems(tracks.map { it.trackInfo.language }.toTypedArray()) { dialog, which ->
                runCatching { player.selectTrack(tracks[which].index) }
                dialog.dismiss()
                restoreFocus(this)
            }
            .show()
    }

    override fun onDestroyView() {
        // The player is released while the view model still holds it, and then cleared so no one
        // uses a released player.
        playerViewModel.mediaPlayer?.release()
        playerViewModel.mediaPlayer = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun openAudioSelection(fragment: SeriesAndroidPlayerFragment) = fragment.openTrackSelection(fragment.audioTracks)

        /** Gives the focus back to the view that had it before a dialog opened. */
        @JvmStatic
        fun restoreFocus(fragment: SeriesAndroidPlayerFragment) {
            // Shows the controls again, then focuses the view focused before the dialog, or the
            // toggle button if there was none.
            fragment.controller?.show()
            (fragment.lastFocus ?: fragment.binding?.controls?.toggleButton)?.requestFocus()
        }
    }
}
