package com.jalvavia.mytv.ui.series.player;

import androidx.lifecycle.Observer;

import seriesmodel.SeasonsData;

/**
 * Each seasons update replaces the view's observer on seriesHistory with a new one. That observer
 * carries the latest seasons data and the series extra.
 */
public final class SeriesDetailObserver implements Observer {
    public final BaseSeriesPlayerFragment fragment;
    public final String seriesExtra;

    public SeriesDetailObserver(BaseSeriesPlayerFragment fragment, String seriesExtra) {
        this.fragment = fragment;
        this.seriesExtra = seriesExtra;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseSeriesPlayerFragment fragment = this.fragment;
        String seriesExtra = this.seriesExtra;
        SeasonsData seasonsData = (SeasonsData) obj;
        fragment.getPlayerViewModel().seriesHistory.removeObservers(fragment.getViewLifecycleOwner());
        fragment.getPlayerViewModel().seriesHistory.observe(fragment.getViewLifecycleOwner(), new com.jalvavia.mytv.DispatchingObserver(1, fragment, seasonsData, seriesExtra));
    }
}
