/*
 * Feeds series load results into the fragment's SeriesVM. On a data result it records the raw
 * count, filters the list by the fragment's profile, appends the remaining series to the view
 * model's list and republishes that list.
 */
package com.jalvavia.mytv.ui.series;

import androidx.lifecycle.Observer;

import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.tvmanager.data.series.Series;

import java.util.List;

import resource.Resource;

import seriesdata.SeriesProfileFilter;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Routes series results by status ordinal. Ordinal 0 carries data, 1 logs the message, and 2 logs
 * only when Timber.treeCount() > 0.
 */
public final class SeriesStateObserver implements Observer<Object> {
    public final SeriesFragment fragment;

    public SeriesStateObserver(SeriesFragment seriesFragment) {
        this.fragment = seriesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        SeriesFragment seriesFragment = this.fragment;
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2 && Timber.treeCount() > 0) {
                    Timber.d("loading series");
                    return;
                }
                return;
            }
            Timber.e(resource.message);
            return;
        }
        List data = (List) resource.data;
        // seriesCount holds the unfiltered size, or -1 when the result has no data. For example,
        // 40 fetched series set 40 even if the profile filter keeps fewer.
        seriesFragment.getSeriesViewModel().seriesCount.setValue(data != null ? data.size() : -1);
        SeriesVM seriesViewModel = seriesFragment.getSeriesViewModel();
        Profile profile = seriesFragment.profile;
        // The profile must be set on the fragment before a data result arrives. Otherwise the
        // lateinit access exception is thrown.
        if (profile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profile");
            throw null;
        }
        Object obj2 = resource.data;
        Intrinsics.checkNotNull(obj2);
        List<Series> filtered = SeriesProfileFilter.filter(profile, (List) obj2);
        // addAll appends, so the list grows across data results. For example, two results keeping
        // 5 and 3 series leave 8 entries. The same list object is then set on seriesLiveData.
        seriesViewModel.seriesList.addAll(filtered);
        seriesViewModel.seriesLiveData.setValue(seriesViewModel.seriesList);
    }
}
