/*
 * Plays movies on the platform MediaPlayer inside a SurfaceView. onMovieObserved resets the
 * player, loads the stream and hands the watch history to the prepared listener. The track lists
 * feed the subtitle pick and the track dialog. The playback controller drives the included
 * controls. The player lives as long as the fragment: pausing saves the watched position, and
 * onDestroy releases the player.
 */
package com.jalvavia.mytv.ui.movie.player

import android.media.MediaPlayer
import android.view.SurfaceHolder
import android.view.View
import android.widget.AbsListView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.formula.homatic.general.R
import com.jalvavia.extension.jsonParser
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.databinding.TitleBinding
import com.jalvavia.mytv.player.MediaPlaybackController
import com.jalvavia.mytv.ui.loading.LoadingEventObserver
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import track.TrackInfoItem

/** The movie screen on android's MediaPlayer: the movie plays, resuming past 10; audio and subtitle tracks. */
@AndroidEntryPoint
class MovieAndroidPlayerFragment : Hilt_MovieAndroidPlayerFragment<TitleBinding>(R.layout.fragment_movie_android_player) {
    /**
     * Activity-scoped, shared with the movie and info screens.
     */
    val movieViewModel by activityViewModels<MovieVM>()
    /**
     * Cleared on each new movie. The audio and subtitle lists below are what the track dialog
     * offers.
     */
    @JvmField val tracks = ArrayList<TrackInfoItem>()
    @JvmField var audioTracks: MutableList<TrackInfoItem> = ArrayList()
    @JvmField var timedTextTracks: MutableList<TrackInfoItem> = ArrayList()
    @JvmField var currentMovie: Movie? = null
    /**
     * Created with the fragment, not its view. It is released only in onDestroy and must not be
     * used after that.
     */
    private val mediaPlayer = MediaPlayer()
    /**
     * Null until onViewCreatedExtra; getMediaPlaybackController throws if called earlier.
     */
    private var playbackController: MediaPlaybackController? = null
    /**
     * The focused view saved before the track dialog opens, for restoreFocus.
     */
    private var lastFocus: View? = null

    fun getMediaPlaybackController(): MediaPlaybackController = playbackController!!

    override fun onViewCreatedExtra() {
        // The player draws only while the surface exists: it gets the holder on creation and null
        // on destruction.
        binding.surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) = mediaPlayer.setDisplay(holder)
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) = mediaPlayer.setDisplay(null)
        })
        val controls = binding.includedLayout
        val controller = MediaPlaybackController(mediaPlayer, parentFragmentManager, MediaPlaybackController.Views(controls.root, controls.infoText))
        playbackController = controller
        controls.setPlayer(controller)
        val focusListener = controller.focusListener()
        // Every control button shares the controller's focus listener.
        listOf(controls.toggleButton, controls.resetButton, controls.seekBackButton, controls.seekForwardButton, controls.infoButton,
            controls.nextButton, controls.previousButton, controls.subtitlesButton, controls.audiosButton, controls.sizesButton)
            .forEach { it.setOnFocusChangeListener(focusListener) }
        // Audio and subtitles open the same dialog, which lists both kinds of track.
        controls.audiosButton.setOnClickListener { showTrackDialog() }
        controls.subtitlesButton.setOnClickListener { showTrackDialog() }
        binding.root.setOnClickListener { controller.show() }
        movieViewModel.loadingState.observe(viewLifecycleOwner, LoadingEventObserver(3, this))
    }

    /** Picks the first subtitle track, when there is one. */
    fun prepareTracks() {
        val subtitle = timedTextTracks.firstOrNull() ?: return
        // selectTrack throws on an invalid state or index; the failure is dropped and playback
        // goes on.
        runCatching { mediaPlayer.selectTrack(subtitle.index) }
    }

    /** Lists the audio and subtitle tracks; a pick selects it on the player. */
    fun showTrackDialog() {
        val holder = TrackDialog.createTrackDialog(this)
        // Audio tracks come first, so with 2 audio and 1 subtitle track, row 2 is the subtitle.
        val items = audioTracks + timedTextTracks
        // If the dialog layout has no list view, the dialog is never shown.
        val list = BaseMoviePlayerFragment.findView(holder.binding.root) { it is AbsListView } as AbsListView? ?: return
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
            items.map { "${if (it.trackInfo.trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) "Audio" else "Subtitle"} ${it.trackInfo.language}" })
        list.setOnItemClickListener { _, _, position, _ ->
            runCatching { mediaPlayer.selectTrack(items[position].index) }
            holder.dialog.dismiss()
        }
        // Saved before showing, because the dialog takes the focus.
        lastFocus = view?.findFocus()
        holder.dialog.show()
    }

    override fun onPause() {
        super.onPause()
        // Saved before pausing, while the position still reflects playback.
        saveWatchHistory()
        if (mediaPlayer.isPlaying) mediaPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
    }

    fun saveWatchHistory() {
        val movie = currentMovie ?: return
        // Needs the profile JSON stored under generalProfile.
        val profile = jsonParser.decodeFromString<Profile>(requireContext().sharedPrefs().getString("generalProfile", "")!!)
        val position = mediaPlayer.currentPosition.toLong()
        // getDuration gives -1 when the length is unknown; that case is stored as 0.
        val duration = mediaPlayer.duration.toLong().coerceAtLeast(0)
        // The fragment's scope, not the view's, so a save started in onPause is not cancelled with
        // the view.
        lifecycleScope.launch { movieViewModel.saveWatchHistory(profile, movie, position, duration) }
    }

    companion object {
        /** Plays [movie] from its stream, resuming from its watch history. */
        @JvmStatic
        fun onMovieObserved(fragment: MovieAndroidPlayerFragment, movie: Movie) {
            // A repeat of the current movie is ignored, so re-emission doesn't restart playback.
            if (fragment.currentMovie == movie) return
            fragment.currentMovie = movie
            fragment.tracks.clear()
            fragment.binding.includedLayout.setMovie(movie)
            fragment.playbackController?.binding?.movie = movie
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                val profile = jsonParser.decodeFromString<Profile>(fragment.requireContext().sharedPrefs().getString("generalProfile", "")!!)
                // The history is fetched first so the prepared listener can resume from it.
                val history = fragment.movieViewModel.getWatchHistory(profile, movie)
                fragment.mediaPlayer.apply {
                    // MediaPlayer accepts setDataSource only when idle, so a player already used
                    // for another movie is reset first.
                    reset()
                    setDataSource(movie.streamUrl.toString())
                    setOnTimedTextListener(SubtitleTextListener(fragment))
                    setOnPreparedListener(PlaybackPreparedListener(fragment, history))
                    // Prepares in the background; the prepared listener runs once the stream is
                    // ready.
                    prepareAsync()
                }
            }
        }

        /** Gives the focus back to the view that had it before a dialog opened. */
        @JvmStatic
        fun restoreFocus(fragment: MovieAndroidPlayerFragment) {
            // With no saved focus, focus falls back to the play button.
            fragment.playbackController?.show()
            (fragment.lastFocus ?: fragment.view?.findViewById(R.id.play_button))?.requestFocus()
        }
    }
}
