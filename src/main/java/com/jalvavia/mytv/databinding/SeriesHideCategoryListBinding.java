/*
 * Abstract subclass that adds no fields or behaviour, and its constructor passes all six arguments
 * through unchanged, so the binding can be held under either type.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.customview.smartlistview.SmartListView;

/** Second name of SeriesCategoryHideListBinding (fragment_series_category_hide_list). */
public abstract class SeriesHideCategoryListBinding extends SeriesCategoryHideListBinding {
    public SeriesHideCategoryListBinding(Object bindingComponent, View root, MaterialButton backButton,
            SmartListView categoryListView, MaterialButton resetButton, MaterialButton saveButton) {
        super(bindingComponent, root, backButton, categoryListView, resetButton, saveButton);
    }
}
