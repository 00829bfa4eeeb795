/*
 * Binds an inflated series-info layout to a Series. The constructor maps ten tagged views into
 * slots, hands the eight buttons to the base class and keeps the name and poster views. setSeries,
 * or setVariable with id 38, stores the series and marks the binding dirty. The framework later
 * runs executeBindings, which clears the flag and writes the series name and cover into those two
 * views. A single dirty bit covers everything, so any change rebinds both views.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import bindings.ViewBindings;
import com.formula.homatic.general.R;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.tvmanager.data.series.Series;

/** Binding of layout fragment_series_info: shows the bound series and its actions. */
public class FragmentSeriesInfoBinding extends SeriesInfoBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, and
     * slots 1 to 10 match the indexes the constructor reads.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.back_button, 1);
        VIEW_IDS.put(R.id.btn_episode, 2);
        VIEW_IDS.put(R.id.btn_player_type, 3);
        VIEW_IDS.put(R.id.favourite_button, 4);
        VIEW_IDS.put(R.id.play_button, 5);
        VIEW_IDS.put(R.id.resume_button, 6);
        VIEW_IDS.put(R.id.seasons_button, 7);
        VIEW_IDS.put(R.id.trailer_button, 8);
        VIEW_IDS.put(R.id.series_name, 9);
        VIEW_IDS.put(R.id.series_poster, 10);
    }

    public final AppCompatTextView seriesName;
    public final AppCompatImageView seriesPoster;
    /**
     * Starts at -1, all bits set, so hasPendingBindings is true before the first rebind; later
     * only the value 1 is set.
     */
    private long dirtyFlags = -1;

    public FragmentSeriesInfoBinding(View root, DataBindingComponent bindingComponent) {
        // Eleven slots, the root plus the ten ids, because the constructor reads index 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private FragmentSeriesInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (MaterialButton) bindings[1],
                (MaterialButton) bindings[2],
                (MaterialButton) bindings[3],
                (MaterialButton) bindings[4],
                (MaterialButton) bindings[5],
                (MaterialButton) bindings[6],
                (MaterialButton) bindings[7],
                (MaterialButton) bindings[8]);
        seriesName = (AppCompatTextView) bindings[9];
        seriesPoster = (AppCompatImageView) bindings[10];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before series is read, so a setSeries arriving mid-rebind sets
            // it again and a further pass runs.
            dirtyFlags = 0;
        }
        Series series = this.series;
        // With a null series, the name becomes null and loadPoster receives a null cover.
        seriesName.setText(series == null ? null : series.name);
        ViewBindings.loadPoster(seriesPoster, series == null ? null : series.cover);
    }

    @Override
    public void setSeries(Series series) {
        this.series = series;
        notifyPropertyChanged(38); // BR.series
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 38 is refused with false; an accepted value must be a Series or null
        // to pass the cast.
        if (variableId != 38) return false;
        setSeries((Series) variable);
        return true;
    }
}
