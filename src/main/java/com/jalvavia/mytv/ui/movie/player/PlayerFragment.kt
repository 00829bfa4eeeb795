/*
 * An ExoPlayer movie screen with a controller and a track dialog, which keeps its watch history.
 * onViewCreated builds the player and controller, wires the controls, then calls observeViewModel.
 * currentMovie pushes the movie into the controller session and the controls. The player lives
 * only as long as the view. Each pause saves position and duration for the profile.
 */
package com.jalvavia.mytv.ui.movie.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.formula.homatic.general.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.jalvavia.extension.jsonParser
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.databinding.MoviePlayerBinding
import com.jalvavia.mytv.player.PlayerController
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString

/** The ExoPlayer movie screen: plays the movie the view model hands over, with its controller and track dialog, and keeps its watch history. */
abstract class PlayerFragment<T : ViewDataBinding> : Hilt_MoviePlayerFragment() {
    /**
     * Set in onCreateView. The casts below assume the fragment_movie_player binding.
     */
    lateinit var binding: T
    val movieViewModel by activityViewModels<MovieVM>()
    var currentMovie: Movie? = null
        set(value) {
            field = value
            // The controller's title and its info button show the playing movie.
            playerController.session.movie = value
            (binding as MoviePlayerBinding).controller.setMovie(value)
        }
    lateinit var player: ExoPlayer
    lateinit var playerController: PlayerController
    val fragmentScope: LifecycleCoroutineScope get() = viewLifecycleOwner.lifecycleScope

    /**
     * Called last in onViewCreated, once the player and controller exist.
     */
    abstract fun observeViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_movie_player, container, false)
        // Lets bound LiveData expressions follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new player per view, released in onDestroyView.
        player = ExoPlayer.Builder(requireContext()).build()
        attachPlayer(view, player)
        // A layout without info_text gets a detached text view, so the controller always has one.
        val infoText = view.findViewById<AppCompatTextView>(R.id.info_text) ?: AppCompatTextView(requireContext())
        playerController = PlayerController(player, parentFragmentManager, PlayerController.Views(view, infoText))
        val controls = (binding as MoviePlayerBinding).controller
        controls.setPlayer(playerController)
        controls.audiosButton.setOnClickListener { showTrackDialog() }
        controls.subtitlesButton.setOnClickListener { showTrackDialog() }
        val focusListener = playerController.focusListener()
        // Ids missing from the layout are skipped by the null-safe call.
        listOf(R.id.play_button, R.id.stop_button, R.id.rewind_button, R.id.forward_button, R.id.subtitles, R.id.audios,
            R.id.info, R.id.sizes, R.id.next_button, R.id.previous_button)
            .forEach { view.findViewById<View>(it)?.setOnFocusChangeListener(focusListener) }
        view.findViewById<RecyclerView>(R.id.recommend_recycler)?.setRecyclerListener(RecommendRecyclerListener())
        // Playback starts as soon as media is ready.
        player.playWhenReady = true
        observeViewModel()
    }

    /** Lists the audio and subtitle tracks of the stream; a pick selects it on the player. */
    fun showTrackDialog() {
        val holder = TrackDialog.createTrackDialog(this)
        // One row per track. An audio group of 2 tracks plus a text group of 1 gives 3 rows, and
        // row 2 is the text group's track 0.
        val tracks = player.currentTracks.groups.filter { it.type == C.TRACK_TYPE_AUDIO || it.type == C.TRACK_TYPE_TEXT }
            .flatMap { group -> (0 until group.length).map { group to it } }
        holder.binding.trackList.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
            tracks.map { (group, i) -> "${if (group.type == C.TRACK_TYPE_AUDIO) "Audio" else "Subtitle"} ${group.getTrackFormat(i).language}" })
        holder.binding.trackList.setOnItemClickListener { _, _, position, _ ->
            val (group, i) = tracks[position]
            // setOverrideForType replaces any earlier override of the same track type, so a new
            // audio pick supersedes the last one.
            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, i)).build()
            holder.dialog.dismiss()
        }
        holder.dialog.show()
    }

    override fun onPause() {
        super.onPause()
        saveWatchHistory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player dies with the view; a recreated view builds a new one.
        player.release()
    }

    /** Stores how far the current movie has been watched. */
    fun saveWatchHistory() {
        val movie = currentMovie ?: return
        val profile = jsonParser.decodeFromString<Profile>(requireContext().sharedPrefs().getString("generalProfile", "")!!)
        val position = player.currentPosition
        // ExoPlayer reports C.TIME_UNSET, a negative value, while the length is unknown; that is
        // stored as 0.
        val duration = player.duration.coerceAtLeast(0)
        // The fragment's scope, so a save begun in onPause survives the view's teardown.
        lifecycleScope.launch { movieViewModel.saveWatchHistory(profile, movie, position, duration) }
    }
}
