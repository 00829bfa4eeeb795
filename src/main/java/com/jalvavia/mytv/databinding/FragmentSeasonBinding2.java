package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.formula.homatic.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;

/** Binding of layout fragment_season. */
public class FragmentSeasonBinding2 extends FragmentSeasonBinding {
    private static final SparseIntArray VIEW_IDS = ids(R.id.season);

    public FragmentSeasonBinding2(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private FragmentSeasonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SmartListView) bindings[1]);
        invalidateAll();
    }
}
