package com.jalvavia.mytv.ui.movie.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.formula.homatic.general.R
import com.google.android.exoplayer2.ExoPlayer
import com.jalvavia.extension.jsonParser
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.player.PlayerController
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString

/** The ExoPlayer movie screen: plays the movie the view model hands over and keeps its watch history. */
abstract class PlayerFragment<T : ViewDataBinding> : Hilt_MoviePlayerFragment() {
    lateinit var binding: T
    val movieViewModel by activityViewModels<MovieVM>()
    var currentMovie: Movie? = null
    lateinit var player: ExoPlayer
    lateinit var playerController: PlayerController
    val fragmentScope: LifecycleCoroutineScope get() = viewLifecycleOwner.lifecycleScope

    abstract fun observeViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_movie_player, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        player = ExoPlayer.Builder(requireContext()).build()
        attachPlayer(view, player)
        val infoText = view.findViewById<AppCompatTextView>(R.id.info_text) ?: AppCompatTextView(requireContext())
        playerController = PlayerController(player, parentFragmentManager, PlayerController.Views(view, infoText))
        val focusListener = playerController.focusListener()
        listOf(R.id.play_button, R.id.stop_button, R.id.rewind_button, R.id.forward_button, R.id.subtitles, R.id.audios,
            R.id.info, R.id.sizes, R.id.next_button, R.id.previous_button)
            .forEach { view.findViewById<View>(it)?.setOnFocusChangeListener(focusListener) }
        view.findViewById<RecyclerView>(R.id.recommend_recycler)?.setRecyclerListener(RecommendRecyclerListener())
        player.playWhenReady = true
        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
        saveWatchHistory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player.release()
    }

    /** Stores how far the current movie has been watched. */
    fun saveWatchHistory() {
        val movie = currentMovie ?: return
        val profile = jsonParser.decodeFromString<Profile>(requireContext().sharedPrefs().getString("generalProfile", "")!!)
        val position = player.currentPosition
        val duration = player.duration.coerceAtLeast(0)
        lifecycleScope.launch { movieViewModel.saveWatchHistory(profile, movie, position, duration) }
    }
}
