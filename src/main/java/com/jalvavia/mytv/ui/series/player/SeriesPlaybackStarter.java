/*
 * Observer of a SeriesHistory entry for the Android-player fragment. It takes the season the entry
 * points at and tags that season's episodes with seriesExtra. It shows them in a new
 * EpisodeAdapter on the controls' episode list. It builds the stream URL from the saved
 * "xstreamAuth" credentials and the entry's episode id, and restarts the fragment's MediaPlayer on
 * that URL. Preparation runs asynchronously, and PlayerPreparedListener then starts playback. Any
 * throwable, checked or not, leaves onChanged unchanged through sneakyThrow.
 */
package com.jalvavia.mytv.ui.series.player;

import android.media.MediaPlayer;

import androidx.lifecycle.Observer;

import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.databinding.SeriesPlayerLayoutBinding;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.tvmanager.data.series.SeriesHistory;
import com.jalvavia.xstream.api.model.auth.Auth;
import com.jalvavia.xstream.api.model.auth.ServerInfo;
import com.jalvavia.xstream.api.model.auth.UserInfo;

import java.util.List;

import episodelist.EpisodeAdapter;
import seriesmodel.EpisodeInfo;
import seriesmodel.SeasonsData;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

public final class SeriesPlaybackStarter implements Observer {
    /**
     * Its seasons list is indexed by the history entry's seasonIndex.
     */
    public final SeasonsData seasonsData;
    /**
     * Copied onto every non-null episode of the selected season.
     */
    public final String seriesExtra;
    public final SeriesAndroidPlayerFragment fragment;

    public SeriesPlaybackStarter(SeriesAndroidPlayerFragment fragment, SeasonsData seasonsData, String seriesExtra) {
        this.seasonsData = seasonsData;
        this.seriesExtra = seriesExtra;
        this.fragment = fragment;
    }

    // Fills the episode list of the season in the history entry and starts playing its episode.
    @Override
    public final void onChanged(Object obj) {
        try {
            SeasonsData seasonsData = this.seasonsData;
            String seriesExtra = this.seriesExtra;
            SeriesAndroidPlayerFragment fragment = this.fragment;
            SeriesHistory seriesHistory = (SeriesHistory) obj;
            // An out-of-range seasonIndex throws here; for example, seasonIndex 2 with two seasons
            // fails. The season's episode list itself may be null.
            List<EpisodeInfo> episodes = seasonsData.seasons.get(seriesHistory.seasonIndex).episodes;
            // A null episode list counts as size 0, so the tagging loop is skipped.
            int size = episodes != null ? episodes.size() : 0;
            for (int i = 0; i < size; i++) {
                EpisodeInfo episodeInfo = episodes != null ? episodes.get(i) : null;
                // Null entries in the list are skipped rather than failing.
                if (episodeInfo != null) {
                    episodeInfo.seriesExtra = seriesExtra;
                }
            }
            // Each history update installs a fresh adapter, replacing the one set by an earlier
            // update.
            fragment.horizontalEpisodeAdapter = new EpisodeAdapter();
            EpisodeAdapter episodeAdapter = fragment.horizontalEpisodeAdapter;
            if (episodeAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("horizontalEpisodeAdapter");
                throw null;
            }
            ((SeriesPlayerLayoutBinding) fragment.binding).controls.episodeList.setAdapter(episodeAdapter);
            EpisodeAdapter episodeAdapter2 = fragment.horizontalEpisodeAdapter;
            if (episodeAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("horizontalEpisodeAdapter");
                throw null;
            }
            // A season without an episode list fails here with NullPointerException, after the
            // empty adapter is attached but before the player is touched.
            Intrinsics.checkNotNull(episodes);
            episodeAdapter2.setItems(episodes);
            SeriesVM seriesVM = (SeriesVM) fragment.seriesVmDelegate.getValue();
            // The saved auth JSON is read and decoded separately for each of the four fields. A
            // missing key falls back to an empty string.
            String authJson = SharedPrefExtensionKt.getPrefs(fragment.requireContext()).getString("xstreamAuth", "");
            Json jsonParser = SharedPrefExtensionKt.json;
            Intrinsics.checkNotNull(authJson);
            ServerInfo serverInfo = ((Auth) jsonParser.decodeFromString(SerializersKt.serializer(jsonParser.getSerializersModule(), Reflection.typeOf(Auth.class)), authJson)).serverInfo;
            // String.valueOf turns a missing server info into the text "null", and that text goes
            // into the URL. The port, username and password below are treated the same way.
            String serverUrl = String.valueOf(serverInfo != null ? serverInfo.url : null);
            String authJson2 = SharedPrefExtensionKt.getPrefs(fragment.requireContext()).getString("xstreamAuth", "");
            Intrinsics.checkNotNull(authJson2);
            ServerInfo serverInfo2 = ((Auth) jsonParser.decodeFromString(SerializersKt.serializer(jsonParser.getSerializersModule(), Reflection.typeOf(Auth.class)), authJson2)).serverInfo;
            String serverPort = String.valueOf(serverInfo2 != null ? serverInfo2.port : null);
            String authJson3 = SharedPrefExtensionKt.getPrefs(fragment.requireContext()).getString("xstreamAuth", "");
            Intrinsics.checkNotNull(authJson3);
            UserInfo userInfo = ((Auth) jsonParser.decodeFromString(SerializersKt.serializer(jsonParser.getSerializersModule(), Reflection.typeOf(Auth.class)), authJson3)).userInfo;
            String username = String.valueOf(userInfo != null ? userInfo.username : null);
            String authJson4 = SharedPrefExtensionKt.getPrefs(fragment.requireContext()).getString("xstreamAuth", "");
            Intrinsics.checkNotNull(authJson4);
            UserInfo userInfo2 = ((Auth) jsonParser.decodeFromString(SerializersKt.serializer(jsonParser.getSerializersModule(), Reflection.typeOf(Auth.class)), authJson4)).userInfo;
            // The episode id from the history entry and the "mkv" extension pick the stream.
            String url = seriesVM.buildStreamUrl(serverUrl, serverPort, username, String.valueOf(userInfo2 != null ? userInfo2.password : null), seriesHistory.episodeId, "mkv");
            // The view model must already hold a MediaPlayer, or checkNotNull throws.
            MediaPlayer mediaPlayer = fragment.getPlayerViewModel().mediaPlayer;
            Intrinsics.checkNotNull(mediaPlayer);
            // A player already given a stream is returned to idle first, as setDataSource needs.
            mediaPlayer.reset();
            // The subtitle listener is attached before the new source is set.
            mediaPlayer.setOnTimedTextListener(new SubtitleTextListener(fragment));
            MediaPlayer mediaPlayer2 = fragment.getPlayerViewModel().mediaPlayer;
            Intrinsics.checkNotNull(mediaPlayer2);
            // setDataSource can throw a checked IOException, which onChanged cannot declare; the
            // catch below passes it on as is.
            mediaPlayer2.setDataSource(url);
            MediaPlayer mediaPlayer3 = fragment.getPlayerViewModel().mediaPlayer;
            Intrinsics.checkNotNull(mediaPlayer3);
            // Returns at once; preparation finishes later on the player.
            mediaPlayer3.prepareAsync();
            MediaPlayer mediaPlayer4 = fragment.getPlayerViewModel().mediaPlayer;
            Intrinsics.checkNotNull(mediaPlayer4);
            // The prepared listener is registered after prepareAsync is issued. Its onPrepared
            // starts playback and loads the track lists.
            mediaPlayer4.setOnPreparedListener(new PlayerPreparedListener(fragment));
        } catch (Throwable thrown) {
            // The original throwable is rethrown as is, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown. The
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
