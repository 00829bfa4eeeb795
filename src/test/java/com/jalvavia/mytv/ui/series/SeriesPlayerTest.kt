/*
 * Checks that both series players play the episode stored in the series history, 4001 on the
 * server. The ExoPlayer test presses play and reads the media item. The Android player test first
 * picks that player in app settings and registers the episode with Robolectric's MediaPlayer
 * shadow. Each test then emits the seasons again and saves the same history, counting how often
 * the episode restarts, and finally checks subtitle handling.
 */
package com.jalvavia.mytv.ui.series

import android.app.AlertDialog
import android.graphics.Rect
import android.media.MediaPlayer
import android.media.TimedText
import android.widget.AdapterView
import android.widget.TextView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.formula.homatic.general.R
import com.jalvavia.mytv.databinding.SeriesInfoBinding
import com.jalvavia.mytv.config.PlayerType
import com.jalvavia.mytv.ui.appsettings.AppSettingsFragment
import com.jalvavia.mytv.databinding.SeriesPlayerLayoutBinding
import com.jalvavia.mytv.ui.series.player.SeriesAndroidPlayerFragment
import com.jalvavia.mytv.ui.series.player.SeriesPlayerFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Job 19: the series players play the episode of the series history. */
@RunWith(RobolectricTestRunner::class)
class SeriesPlayerTest {
    private val app = SeriesApp()
    /**
     * Builds the URL the player is expected to use from the server URL, user, password and episode
     * id.
     */
    private fun episodeUrl(id: String) = app.server.url() + "/series/demo/demo123/$id.mkv"

    @After
    fun stop() = app.stop()

    @Test
    fun exoPlayerPlaysTheHistoryEpisodeAndSubtitlesTakeUndeterminedText() {
        val info = app.openInfo()
        (info.binding as SeriesInfoBinding).playButton.performClick()
        app.idle()
        val player = app.screen as SeriesPlayerFragment
        // Polls until the view model's player exists and has a media item.
        val exo = app.waitFor("media item") { player.seriesViewModel.player?.takeIf { it.currentMediaItem != null } }
        assertEquals(episodeUrl("4001"), exo.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Seasons come again, then the history: each starts the episode once.
        var plays = 0
        exo.addListener(object : Player.Listener {
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                // Only playlist changes count, so other timeline updates do not add plays.
                if (reason == Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED) plays++
            }
        })
        val vm = player.seriesViewModel
        // Setting the same value makes LiveData notify its observers again.
        vm.seasonsData.value = vm.seasonsData.value
        runBlocking { vm.saveSeriesHistory(vm.seriesHistory.value!!) }
        app.idle()
        // One restart for the seasons and one for the history.
        assertEquals(2, plays)
        player.requireView().findViewById<TextView>(R.id.subtitle_button)!!.performClick()
        // The subtitle button lets text tracks of undetermined language be selected.
        assertTrue(exo.trackSelectionParameters.selectUndeterminedTextLanguage)
    }

    @Test
    fun androidPlayerPlaysWithTheEpisodeListTrackDialogAndSubtitles() {
        // The Android player, picked in app settings.
        (app.open(R.id.appSettingsFragment) as AppSettingsFragment).binding!!.settingsList.performItemClick(null, 1, 1)
        app.idle()
        // Settings row 1 opens a dialog whose list rows follow PlayerType ordinals, so this picks
        // the Android player.
        ShadowDialog.getLatestDialog().findViewById<AdapterView<*>>(R.id.sub_settings_list)!!.performItemClick(null, PlayerType.ANDROID_PLAYER.ordinal, 0)
        app.idle()
        // Robolectric's MediaPlayer shadow needs media info for a data source before that source
        // can be set; this gives a length of 60 s and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(episodeUrl("4001")), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val info = app.openInfo()
        (info.binding as SeriesInfoBinding).playButton.performClick()
        app.idle()
        val player = app.screen as SeriesAndroidPlayerFragment
        val mp = player.playerViewModel.mediaPlayer!!
        app.waitFor("playing") { mp.takeIf { it.isPlaying } }
        assertEquals(DataSource.toDataSource(episodeUrl("4001")), shadowOf(mp).dataSource)
        // Seasons come again, then the history: the started player (throwing as the platform's does on a call in a
        // wrong state) plays the episode again, for one observer.
        shadowOf(mp).invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE
        val vm = player.playerViewModel
        vm.seasonsData.value = vm.seasonsData.value
        runBlocking { vm.saveSeriesHistory(vm.seriesHistory.value!!) }
        app.waitFor("playing again") { mp.takeIf { it.isPlaying } }
        // mActiveCount is the LiveData's private count of active observers; 1 shows that
        // re-emitting did not leave a second history observer.
        assertEquals(1, ReflectionHelpers.getField<Int>(vm.seriesHistory, "mActiveCount"))
        val controls = (player.binding as SeriesPlayerLayoutBinding).controls
        assertEquals(2, controls.episodeList.adapter!!.itemCount)

        controls.subtitleTrackButton.performClick()
        // The subtitle track button shows a platform AlertDialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() is AlertDialog)

        // Takes the timed-text listener that the screen set on the MediaPlayer from its private
        // field, so subtitles can be fed to it directly.
        val listener = ReflectionHelpers.getField<MediaPlayer.OnTimedTextListener>(mp, "mOnTimedTextListener")
        // TimedText has no public constructor, so it is built by reflection with the text Hello
        // and no bounds.
        listener.onTimedText(mp, ReflectionHelpers.callConstructor(TimedText::class.java,
            ClassParameter.from(String::class.java, "Hello"), ClassParameter.from(Rect::class.java, null)))
        app.idle()
        assertEquals("Hello", player.requireView().findViewById<TextView>(R.id.subtitle_view)!!.text.toString())
        // A null TimedText empties the subtitle view.
        listener.onTimedText(mp, null)
        app.idle()
        assertEquals("", player.requireView().findViewById<TextView>(R.id.subtitle_view)!!.text.toString())
    }
}
