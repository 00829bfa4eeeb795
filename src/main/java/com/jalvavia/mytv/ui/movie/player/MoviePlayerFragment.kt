/*
 * Plays a movie in the player this fragment inherits and resumes it from the viewer's saved
 * position. playMovie records the movie, loads its stream URL into the player and shows its
 * details. It then launches a coroutine that reads the stored profile, asks the view model for
 * that movie's watch history and seeks only when the saved position is above 10. observeViewModel
 * ties loading-state updates to the view lifecycle.
 */
package com.jalvavia.mytv.ui.movie.player

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.jalvavia.extension.jsonParser
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.databinding.MoviePlayerBinding
import com.jalvavia.mytv.ui.loading.LoadingEventObserver
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString

@AndroidEntryPoint
class MoviePlayerFragment :
    PlayerFragment<MoviePlayerBinding>() {

    override fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // observer never touches a dead binding.
        movieViewModel.loadingState.observe(viewLifecycleOwner, LoadingEventObserver(4, this))
    }

    companion object {
        @JvmStatic
        fun onMovieUpdated(fragment: MoviePlayerFragment, movie: Movie) = fragment.playMovie(movie)

        fun MoviePlayerFragment.playMovie(movie: Movie) {
            this.currentMovie = movie
            val mediaItem =
                MediaItem.Builder().setUri(
                    Uri.parse(
                        movie.streamUrl
                    )
                ).build()
            // The media item must be set before prepare, which starts buffering that stream.
            player.run { setMediaItem(mediaItem); prepare() }
            binding.movieInfo.setMovie(movie)
            // Profile decoding and the history lookup run inside this coroutine, so the seek can
            // land after playback has already begun.
            fragmentScope.launch {
                val profile = jsonParser.decodeFromString<Profile>(
                    requireContext().sharedPrefs().getString("generalProfile", "")!!
                )
                val watchHistory =
                    movieViewModel.getWatchHistory(profile, movie)
                val seekTime = watchHistory?.position ?: 0L
                // Resume from the saved watch position
                if (seekTime > 10L) {
                    playerController.seekTo(
                        watchHistory?.position ?: 0L
                    )
                }
            }
            // Runs without waiting for the coroutine above to finish.
            movieViewModel.setPlayingMovie(movie)
        }
    }

}
