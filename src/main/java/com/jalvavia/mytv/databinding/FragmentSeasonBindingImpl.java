/*
 * Looks up the season list in the fragment_season layout and passes it to FragmentSeasonBinding.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.formula.homatic.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;

/** Binding of layout fragment_season. */
public class FragmentSeasonBindingImpl extends FragmentSeasonBinding {
    /**
     * season is the only id and takes slot 1, so with the root at 0 the array needs 2 entries.
     */
    private static final SparseIntArray VIEW_IDS = ids(R.id.season);

    public FragmentSeasonBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private FragmentSeasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SmartListView) bindings[1]);
        invalidateAll();
    }
}
