/*
 * Reacts to the watch history of one series on the info screen. Every change is first passed to
 * the fragment's launchWatchHistory. A missing history then leads to a starting record built from
 * the stored profile and the series details, which goes back through insertSeriesHistory. An
 * existing history instead updates the season and episode buttons and is pushed into
 * SeriesVM.seriesHistory.
 */
package com.jalvavia.mytv.ui.series.info;

import androidx.lifecycle.Observer;

import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.databinding.SeriesInfoBinding;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.tvmanager.data.series.Series;
import com.jalvavia.tvmanager.data.series.SeriesHistory;

import java.util.List;

import seriesdata.EpisodeInfo;
import seriesdata.SeasonsData;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import timber.log.Timber;

public final class SeriesHistoryObserver implements Observer<Object> {
    public final Series series;
    public final SeriesInfoFragment fragment;

    public SeriesHistoryObserver(SeriesInfoFragment seriesInfoFragment, Series series) {
        this.fragment = seriesInfoFragment;
        this.series = series;
    }

    @Override
    public final void onChanged(Object value) {
        EpisodeInfo episodeInfo;
        SeriesHistory it = (SeriesHistory) value;
        SeriesInfoFragment fragment = this.fragment;
        Series series = this.series;
        if (Timber.treeCount() > 0) {
            Timber.d(String.valueOf(it));
        }
        // Runs for null and non-null histories alike, before either branch below.
        fragment.launchWatchHistory(series, it);
        if (Timber.treeCount() > 0) {
            Timber.d(String.valueOf(it));
        }
        if (it == null) {
            if (Timber.treeCount() > 0) {
                Timber.d("insertSeriesHistory");
            }
            SeriesVM seriesViewModel = fragment.getSeriesViewModel();
            SeasonsData seasonsData = fragment.seriesDetail;
            // This lateinit guard sits outside the try, so a missing seriesDetail throws instead
            // of reaching the fallback record.
            if (seasonsData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("seriesDetail");
                throw null;
            }
            SeriesHistory seriesHistory = null;
            try {
                String string = SharedPrefExtensionKt.getPrefs(fragment.requireContext()).getString("generalProfile", "");
                Json json = SharedPrefExtensionKt.json;
                Intrinsics.checkNotNull(string);
                // The profile is stored as JSON under generalProfile. Only its id is kept, as
                // text.
                String profileId = String.valueOf(((Profile) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Profile.class)), string)).id);
                String seriesId = series.seriesId;
                // Starts at the first season. An empty seasons list throws here and lands in the
                // catch.
                String seasonId = seasonsData.seasons.get(0).id;
                List<EpisodeInfo> list = seasonsData.seasons.get(0).episodes;
                // A null episodes list or a null first episode gives the text "null" as the
                // episode id, because String.valueOf receives null.
                String episodeId = String.valueOf((list == null || (episodeInfo = list.get(0)) == null) ? null : episodeInfo.id);
                seriesHistory = new SeriesHistory(profileId, seriesId, seasonId, episodeId);
            } catch (Exception e) {
                // Without season data, record the series with empty season and episode ids.
                String string2 = SharedPrefExtensionKt.getPrefs(fragment.requireContext()).getString("generalProfile", "");
                // The catch decodes the same stored profile again, so if that decoding was what
                // failed, the exception leaves this method.
                Json json2 = SharedPrefExtensionKt.json;
                Intrinsics.checkNotNull(string2);
                String profileId2 = String.valueOf(((Profile) json2.decodeFromString(SerializersKt.serializer(json2.getSerializersModule(), Reflection.typeOf(Profile.class)),
                        string2)).id);
                String seriesId2 = series.seriesId;
                seriesHistory = new SeriesHistory(profileId2, seriesId2, "", "");
            }
            seriesViewModel.insertSeriesHistory(seriesHistory);
            return;
        }
        if (Timber.treeCount() > 0) {
            Timber.d("refreshSeasonAndEpisodesButtons " + it);
        }
        ((SeriesInfoBinding) fragment.binding).btnSeason.setText("Season " + it.getSeason());
        ((SeriesInfoBinding) fragment.binding).btnEpisode.setText("Episode " + (it.episodeIndex + 1));
        // Published only after both buttons are updated.
        fragment.getSeriesViewModel().seriesHistory.setValue(it);
    }
}
