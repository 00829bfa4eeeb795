/*
 * Looks up the header's filter button and count text in slots 1 and 2 of a three-slot array, with
 * slot 0 for the root, and exposes them as fields. Rebinding is left to MappedLayoutBinding.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.formula.homatic.general.R;

/** Binding of layout fragment_header: the filter button and the item count of a list screen. */
public class FragmentHeaderBinding extends MappedLayoutBinding {
    /**
     * The casts in the private constructor assume that ids numbers these ids from 1 in the order
     * given.
     */
    private static final SparseIntArray VIEW_IDS = ids(R.id.header_filter, R.id.count_text);
    public final Button headerFilter;
    public final TextView countText;

    public FragmentHeaderBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private FragmentHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        headerFilter = (Button) bindings[1];
        countText = (TextView) bindings[2];
        invalidateAll();
    }
}
