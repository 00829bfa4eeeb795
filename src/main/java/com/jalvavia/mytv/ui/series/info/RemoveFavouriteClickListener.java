/*
 * Click handler that removes one series from favourites through SeriesVM and shows a long Snackbar
 * naming the series. It then relabels the toggle button for adding back. Last, it sets
 * favouriteChanged to true, so observers run after the label has changed. It mirrors
 * AddFavouriteClickListener with the opposite action and label.
 */
package com.jalvavia.mytv.ui.series.info;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.jalvavia.mytv.databinding.SeriesInfoBinding;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.tvmanager.data.series.Series;

public final class RemoveFavouriteClickListener implements View.OnClickListener {
    public final Series series;
    public final SeriesInfoFragment fragment;

    public RemoveFavouriteClickListener(SeriesInfoFragment seriesInfoFragment, Series series) {
        this.fragment = seriesInfoFragment;
        this.series = series;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SeriesInfoFragment seriesInfoFragment = this.fragment;
        Series series = this.series;
        SeriesVM seriesViewModel = seriesInfoFragment.getSeriesViewModel();
        seriesViewModel.deleteFavourite(series);
        // requireView() throws if the fragment's view is gone when the click arrives.
        Snackbar.make(seriesInfoFragment.requireView(), series.name + " deleted to Favourite category...", Snackbar.LENGTH_LONG).show();
        ((SeriesInfoBinding) seriesInfoFragment.binding).btnAddRemoveFav.setText("Add Fav");
        seriesInfoFragment.getSeriesViewModel().favouriteChanged.setValue(Boolean.TRUE);
    }
}
