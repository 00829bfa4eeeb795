package com.jalvavia.mytv.ui.series.info;

import androidx.lifecycle.Observer;

import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.tvmanager.data.series.Series;
import com.jalvavia.xstream.api.model.seriesdetail.XstreamSeriesDetail;

import resource.Resource;
import seriesdata.SeasonsData;

/** The seasons of the series from the portal: kept on the screen and the view model, then the series history is followed. */
public final class SeriesDetailObserver implements Observer<Object> {
    public final SeriesInfoFragment fragment;
    public final Series series;

    public SeriesDetailObserver(SeriesInfoFragment fragment, Series series) {
        this.fragment = fragment;
        this.series = series;
    }

    @Override
    public void onChanged(Object value) {
        Object data = value instanceof Resource ? ((Resource) value).data : value;
        if (!(data instanceof XstreamSeriesDetail) || fragment.getView() == null) return;
        SeasonsData seasons = SeriesVM.toSeasonsData((XstreamSeriesDetail) data);
        fragment.seriesDetail = seasons;
        fragment.getSeriesViewModel().seasonsData.setValue(seasons);
        fragment.observeSeriesHistory(series);
    }
}
