/*
 * Click handler that marks one series as a favourite through SeriesVM and confirms it with a long
 * Snackbar naming the series. It then relabels the toggle button for removal. Last, it sets
 * favouriteChanged to true, so observers react after the view is updated.
 */
package com.jalvavia.mytv.ui.series.info;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.jalvavia.mytv.databinding.SeriesInfoBinding;
import com.jalvavia.tvmanager.data.series.Series;

public final class AddFavouriteClickListener implements View.OnClickListener {
    public final Series series;
    public final SeriesInfoFragment fragment;

    public AddFavouriteClickListener(SeriesInfoFragment seriesInfoFragment, Series series) {
        this.fragment = seriesInfoFragment;
        this.series = series;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SeriesInfoFragment seriesInfoFragment = this.fragment;
        Series series = this.series;
        seriesInfoFragment.getSeriesViewModel().addFavourite(series);
        // requireView() throws if the fragment has no view when the click arrives.
        Snackbar.make(seriesInfoFragment.requireView(), series.name + " added to Favourite category...", Snackbar.LENGTH_LONG).show();
        ((SeriesInfoBinding) seriesInfoFragment.binding).btnAddRemoveFav.setText("Delete Fav");
        seriesInfoFragment.getSeriesViewModel().favouriteChanged.setValue(Boolean.TRUE);
    }
}
