/*
 * Tests the movie screens against a StubServer after seeding, in start, what the login and loading
 * jobs would leave behind: a profile row, the portal's VOD categories fetched from the server and
 * mapped into the category table, and the generalProfile and xstreamAuth preferences. The server
 * URL and touch mode are set before the activity is built. Tests move between screens through the
 * NavController and then wait with waitUntil, which idles the main looper and sleeps until a
 * condition holds, because lists, details and database writes arrive asynchronously. history seeds
 * a watch position, and pickPlayer changes the stored player type through the settings screen.
 */
package com.jalvavia.mytv.ui.movie

import android.media.MediaPlayer
import android.media.MediaFormat
import android.media.TimedText
import android.os.Looper
import android.view.KeyEvent
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.formula.homatic.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.preferences
import com.jalvavia.formula.repository.RepositoryConfig
import com.jalvavia.mytv.MainActivity
import com.jalvavia.mytv.config.PlayerType
import com.jalvavia.mytv.ui.appsettings.AppSettingsFragment
import com.jalvavia.mytv.databinding.ChannelGridBinding
import com.jalvavia.mytv.databinding.FragmentMovieBinding
import com.jalvavia.mytv.databinding.FragmentMovieInfoBinding
import com.jalvavia.mytv.databinding.TitleBinding
import com.jalvavia.mytv.ui.movie.info.MovieInfoFragment
import com.jalvavia.mytv.ui.movie.info.RemoveFavoriteClickListener
import com.jalvavia.mytv.ui.movie.player.MovieAndroidPlayerFragment
import com.jalvavia.mytv.ui.movie.player.MoviePlayerChoiceFragment
import com.jalvavia.mytv.ui.movie.player.MoviePlayerFragment
import com.jalvavia.mytv.ui.movie.player.PlaybackPreparedListener
import com.jalvavia.mytv.ui.movie.player.SubtitleTextListener
import com.jalvavia.mytv.ui.movie.search.MovieSearchFragment
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import com.jalvavia.tvmanager.db.FavouriteDao
import com.jalvavia.tvmanager.db.TvDatabase
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encodeToString
import mapper.CategoryMapper
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowWindowManagerGlobal
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer
import com.jalvavia.xstream.api.model.category.Category as XCategory

/** Jobs 11-14: movie categories and grid, search, info, players, from the state the login and loading jobs leave. */
@RunWith(RobolectricTestRunner::class)
class MovieJobsTest {
    /**
     * A new server for each test, started in start and stopped in stop.
     */
    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Read through the controller each time, so it is always the current activity.
     */
    private val activity get() = controller.get()
    private val db get() = TvDatabase.get(activity)
    private lateinit var profile: Profile

    @Before
    fun start() {
        server = StubServer.start(0)
        // Set before the activity is built and cleared again in stop.
        System.setProperty(RepositoryConfig.XSTREAM_URL, server.url())
        // A TV driven by its remote is not in touch mode (Robolectric keeps the mode from earlier tests).
        ReflectionHelpers.callStaticMethod<Any>(ShadowWindowManagerGlobal::class.java, "setInTouchMode",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType!!, false))
        // setup runs the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // What the login and loading jobs store: the profile, the portal's auth and its VOD categories.
        profile = Profile(name = "demo", url = server.url(), username = "demo", password = "demo123")
        db.profileDao.insert(profile)
        // Base URL of the portal's API with the profile's credentials.
        val api = "${server.url()}/player_api.php?username=demo&password=demo123"
        // Fetches the categories from the same server the app uses and decodes them as a list.
        val cats = RepositoryConfig.json.decodeFromString(ListSerializer(XCategory.serializer()),
            RepositoryConfig.fetch("$api&action=get_vod_categories".toHttpUrl()))
        // Mapped as MOVIE categories keyed by the profile id as a string.
        db.categoryDao.insert(CategoryMapper.mapCategories(profile.id.toString(), cats, CategoryType.MOVIE))
        activity.preferences().edit().putString("generalProfile", json.encodeToString(profile))
            .putString("xstreamAuth", RepositoryConfig.fetch(api.toHttpUrl())).commit()
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RepositoryConfig.XSTREAM_URL)
    }

    private fun idle() = ShadowLooper.idleMainLooper()
    private fun screen(): Fragment = activity.currentScreen()!!
    /**
     * Checks first, then fails once 10 s have passed; between checks it idles the looper and
     * sleeps 20 ms.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            idle(); Thread.sleep(20)
        }
    }
    /**
     * reified, so the wait can test the screen's type; it returns once that screen is current.
     */
    private inline fun <reified T : Fragment> open(id: Int): T {
        NavHostFragment.findNavController(screen()).navigate(id)
        waitUntil("screen ${T::class.simpleName}") { screen() is T }
        return screen() as T
    }
    private fun click(grid: AdapterView<*>, position: Int) {
        // Builds the item view at that position for the click, then idles so the navigation the
        // click starts runs.
        grid.performItemClick(grid.adapter.getView(position, null, grid), position, 0)
        idle()
    }
    /**
     * Watch-history row for movie "2001" at the given position.
     */
    private fun history(position: Long) = db.watchHistoryDao.insert(MovieWatchHistory(profile.id.toString(), "2001", position, 6_000_000))
    /**
     * The stream URL the players are expected to use, built from the profile's credentials.
     */
    private fun streamUrl(id: Int, ext: String) = "${server.url()}/movie/demo/demo123/$id.$ext"

    /** The first portal category's movies in the grid (the screen's first pick). */
    private fun waitForFirstPortalCategory(binding: FragmentMovieBinding) = waitUntil("category movies") {
        // The first portal category holds two movies.
        binding.movieGrid.adapter?.count == 2
    }

    /** Grid opened on the first portal category; a pick opens the info of "Fast Road" (2001). */
    private fun openInfo(): MovieInfoFragment {
        val movies = open<MovieFragment>(R.id.movieFragment)
        waitForFirstPortalCategory(movies.binding as FragmentMovieBinding)
        click((movies.binding as FragmentMovieBinding).movieGrid, 0)
        val info = screen() as MovieInfoFragment
        // Waits for duration, which the detail fetch fills in.
        waitUntil("movie details") { info.movie.duration != null }
        return info
    }

    /** App settings: [type] picked for the player entry in its sub-dialog. */
    private fun pickPlayer(type: PlayerType) {
        // Row 1 of the settings list is the player entry. In its sub-list the row index is
        // type.ordinal, so that list follows the order of PlayerType.
        open<AppSettingsFragment>(R.id.appSettingsFragment).binding!!.settingsList.performItemClick(null, 1, 1); idle()
        ShadowDialog.getLatestDialog().findViewById<AdapterView<*>>(R.id.sub_settings_list)!!.performItemClick(null, type.ordinal, 0); idle()
    }

    @Test
    fun moviesListCategoriesFirstPortalOneWithCountKeysAndBack() {
        NavHostFragment.findNavController(screen()).navigate(R.id.movieFragment)
        // Task by task until the stored categories are bound, to see the pick the app asks for before any layout.
        val end = System.currentTimeMillis() + 10_000
        // Runs one looper task at a time, sleeping 10 ms when the looper is idle, so the screen is
        // seen as soon as the adapter is set.
        while ((screen() as? MovieFragment)?.binding?.categoryList?.adapter == null) {
            assertTrue("timed out: categories", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).run { if (isIdle) Thread.sleep(10) else runOneTask() }
        }
        val movies = screen() as MovieFragment
        val binding = movies.binding as FragmentMovieBinding
        // Five rows in the category list.
        assertEquals(5, binding.categoryList.adapter.count)
        // The first pick: index 3 outside the free flavor.
        waitUntil("category movies") { ShadowLooper.idleMainLooper(17, java.util.concurrent.TimeUnit.MILLISECONDS); binding.movieGrid.adapter?.count == 2 }
        // The first pick is row 3.
        assertEquals(3, binding.categoryList.selectedItemPosition)
        assertEquals(listOf("Fast Road", "Night Chase"), (0..1).map { movies.movieAdapter.getItem(it).name })
        // The header shows the number of movies.
        assertEquals("(2 movies)", binding.header.countText.text.toString())
        // An empty category (no favourites yet) empties the grid and the count.
        binding.categoryList.setSelection(1)
        waitUntil("empty favourites") { binding.header.countText.text.isEmpty() }
        // Extra idles so the grid lays out with no items before its children are counted.
        repeat(5) { idle(); Thread.sleep(20) }
        assertEquals(0, binding.movieGrid.childCount)
        // Row 4 holds one movie; row 3 then shows two again.
        binding.categoryList.setSelection(4)
        waitUntil("second category") { binding.header.countText.text.toString() == "(1 movies)" && binding.movieGrid.adapter.count == 1 }
        binding.categoryList.setSelection(3)
        waitUntil("first category again") { binding.header.countText.text.toString() == "(2 movies)" }
        // Back from the grid only moves the focus to the categories.
        binding.movieGrid.requestFocus()
        // Back while the grid has focus keeps the movie screen and moves the focus to the
        // categories.
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertTrue(screen() is MovieFragment)
        assertTrue(binding.categoryList.hasFocus())
        // This key code opens the search screen.
        activity.onKeyDown(137, KeyEvent(KeyEvent.ACTION_DOWN, 137)); idle()
        assertTrue(screen() is MovieSearchFragment)
    }

    @Test
    fun searchFiltersFromThreeCharactersIgnoringCaseAndOpensInfo() {
        val search = open<MovieSearchFragment>(R.id.movieSearchFragment)
        val binding = search.binding as ChannelGridBinding
        // Waits until all three movies are loaded.
        waitUntil("all movies") { search.movieViewModel.movies.size == 3 }
        binding.searchInput.setText("ni")
        // Two characters filter out everything.
        assertEquals(0, binding.channelGrid.adapter.count)
        binding.searchInput.setText("nIGht")
        // "nIGht" matches "Night Chase" whatever the case.
        assertEquals(listOf("Night Chase"), (0 until binding.channelGrid.adapter.count).map { search.movieAdapter.getItem(it).name })
        click(binding.channelGrid, 0)
        val info = screen() as MovieInfoFragment
        // The pick opens the info screen on stream 2002.
        assertEquals(2002, info.movieVM().playingMovie.value!!.streamId)
    }

    @Test
    fun infoShowsPortalDetailsAndPlayOpensTheExoPlayer() {
        val info = openInfo()
        // Rating and duration come from the portal's details.
        assertEquals("7.1", info.movie.rating)
        assertEquals("01:40:00", info.movie.duration)
        val binding = info.binding as FragmentMovieInfoBinding
        assertEquals("Fast Road", binding.titleView.text.toString())
        // The detail line shows the rating and the duration in this format.
        waitUntil("details shown") { binding.detailsView.text.toString() == "Rating 7.1   01:40:00" }
        // No stored player type: EXO is written back and play opens the ExoPlayer screen.
        assertEquals(json.encodeToString(PlayerType.EXO_PLAYER), activity.preferences().getString("player_type", null))
        binding.playButton.performClick(); idle()
        assertTrue(screen() is MoviePlayerFragment)
    }

    @Test
    fun favouriteAddThenRemove() {
        val info = openInfo()
        val button = (info.binding as FragmentMovieInfoBinding).favoriteButton
        val pid = profile.id.toString()
        button.performClick()
        waitUntil("favourite added") {
            // Adding stores the favourite and switches the button to its remove text and listener.
            db.favouriteDao.getIds(pid, FavouriteDao.MOVIE) == listOf("2001") && button.text == "Delete Fav" && shadowOf(button).onClickListener is RemoveFavoriteClickListener
        }
        button.performClick()
        // The second click deletes the favourite and restores "Add Fav".
        waitUntil("favourite removed") { db.favouriteDao.getIds(pid, FavouriteDao.MOVIE).isEmpty() && button.text == "Add Fav" }
    }

    @Test
    fun resumeLabelOnlyPastTen() {
        // At position 10 the button still reads "Play".
        history(10)
        val atTen = openInfo().binding as FragmentMovieInfoBinding
        idle()
        assertEquals("Play", atTen.playButton.text.toString())
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        history(11)
        val past = openInfo().binding as FragmentMovieInfoBinding
        // At 11 it reads "Resume " with a trailing space, and hideOnResumeView is hidden.
        waitUntil("resume label") { past.playButton.text.toString() == "Resume " }
        assertFalse(past.hideOnResumeView.isShown)
    }

    @Test
    fun unreadablePlayerTypeIsWrittenBackAsExo() {
        // A string that is not valid JSON for PlayerType is replaced by EXO_PLAYER.
        activity.preferences().edit().putString("player_type", "not a type").commit()
        val info = openInfo()
        assertEquals(json.encodeToString(PlayerType.EXO_PLAYER), activity.preferences().getString("player_type", null))
        // The play action is then the action that opens the movie.
        assertEquals(info.playActionId, info.actionWatchMovie)
    }

    @Test
    fun exoPlayerPlaysTheStreamResumesPastTenLabelsFocusSavesHistoryAndItsControllerActs() {
        // Seeds a history position of 90 000, so the player seeks there on start.
        history(90_000)
        (openInfo().binding as FragmentMovieInfoBinding).playButton.performClick(); idle()
        val player = screen() as MoviePlayerFragment
        // The ExoPlayer plays the mp4 stream URL of movie 2001.
        assertEquals(streamUrl(2001, "mp4"), player.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        waitUntil("resume seek") { player.player.currentPosition == 90_000L }
        val info = player.requireView().findViewById<TextView>(R.id.info_text)!!
        player.requireView().findViewById<android.view.View>(R.id.rewind_button)!!.requestFocus()
        // Focus on a control shows its label in info_text.
        assertEquals("Rewind", info.text.toString())
        player.requireView().findViewById<android.view.View>(R.id.sizes)!!.requestFocus()
        assertEquals("Sizes", info.text.toString())
        // Pausing the activity saves the current position to history.
        controller.pause(); idle()
        waitUntil("history saved") { db.watchHistoryDao.getMovieWatchHistory(profile.id.toString(), "2001")?.position == 90_000L }
        // The controller's buttons act on the player: play/pause, rewind by 10 s, audio opens the track dialog.
        player.requireView().findViewById<android.view.View>(R.id.play_button)!!.performClick()
        // The player was playing, so play_button pauses it.
        assertFalse(player.player.playWhenReady)
        player.requireView().findViewById<android.view.View>(R.id.rewind_button)!!.performClick()
        // Rewind goes back 10 000: 90 000 minus 10 000 gives 80 000.
        assertEquals(80_000L, player.player.currentPosition)
        player.requireView().findViewById<android.view.View>(R.id.audios)!!.performClick(); idle()
        // Audio opens a dialog that holds the track list.
        assertTrue(ShadowDialog.getLatestDialog().isShowing && ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.track_list) != null)
    }

    @Test
    fun androidPlayerPickedInSettingsGoesToTheChoiceWhichPlaysResumesListsTracksAndShowsSubtitles() {
        // Stores ANDROID_PLAYER, so play opens the player choice.
        pickPlayer(PlayerType.ANDROID_PLAYER)
        history(90_000)
        // Media info for the stream URL: a duration of 6 000 000 and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(streamUrl(2001, "mp4")), ShadowMediaPlayer.MediaInfo(6_000_000, 0))
        (openInfo().binding as FragmentMovieInfoBinding).playButton.performClick(); idle()
        val choice = screen() as MoviePlayerChoiceFragment
        // Row 1 of the player list opens the Android player.
        click(choice.requireView().findViewById<AdapterView<*>>(R.id.player_list)!!, 1)
        val player = screen() as MovieAndroidPlayerFragment
        waitUntil("resume seek") { player.getMediaPlaybackController().getCurrentPosition() == 90_000L }
        // The track lists a prepared player hands over: audio and subtitle tracks are kept apart.
        val tracks = arrayOf(2, 3, 2).map { type ->
            MediaPlayer.TrackInfo::class.java.getDeclaredConstructor(Int::class.java, MediaFormat::class.java)
                .apply { isAccessible = true }.newInstance(type, MediaFormat())
        }.toTypedArray()
        // A MediaPlayer that reports these tracks and whose start does nothing.
        val fake = object : MediaPlayer() { override fun getTrackInfo() = tracks; override fun start() {} }
        // Cleared so that only the tracks handed over by onPrepared count.
        player.tracks.clear()
        PlaybackPreparedListener(player, null).onPrepared(fake)
        assertEquals(listOf(0, 2), player.audioTracks.map { it.index })
        assertEquals(listOf(1), player.timedTextTracks.map { it.index })
        // The Audio button still opens the track dialog once the movie is prepared.
        player.requireView().findViewById<android.view.View>(R.id.audios)!!.performClick(); idle()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<AdapterView<*>>(R.id.track_list)!!
        // The dialog lists the audio tracks first, then the subtitle.
        assertEquals(listOf("Audio", "Audio", "Subtitle"), (0 until list.adapter.count).map { list.adapter.getItem(it).toString().substringBefore(' ') })
        click(list, 2)
        // Picking a track closes the dialog.
        assertFalse(dialog.isShowing)
        player.requireView().findViewById<android.view.View>(R.id.play_button)!!.requestFocus()
        // The player is playing, so play_button's label reads "Pause".
        assertEquals("Pause", player.requireView().findViewById<TextView>(R.id.info_text)!!.text.toString())
        SubtitleTextListener(player).onTimedText(fake, TimedText("Hello there", null))
        waitUntil("subtitle shown") { (player.binding as TitleBinding).titleView.text.toString() == "Hello there" }
        // A null text clears the subtitle line.
        SubtitleTextListener(player).onTimedText(fake, null)
        waitUntil("subtitle cleared") { (player.binding as TitleBinding).titleView.text.isEmpty() }
        controller.pause(); idle()
        // Pausing again writes a history row for the movie.
        waitUntil("history saved") { db.watchHistoryDao.getMovieWatchHistory(profile.id.toString(), "2001") != null }
    }
}
