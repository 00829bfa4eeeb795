/*
 * Abstract binding for the series category hide screen that holds the back, reset and save buttons
 * and the category list, observing no fields.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.customview.smartlistview.SmartListView;

/**
 * Series category hide list (fragment_series_category_hide_list, implemented by
 * FragmentSeriesCategoryHideListBinding through SeriesHideCategoryListBinding). recyclerView is the
 * category list under a second name.
 */
public abstract class SeriesCategoryHideListBinding extends ViewDataBinding {
    public final MaterialButton backButton;
    public final SmartListView categoryListView;
    public final MaterialButton resetButton;
    public final MaterialButton saveButton;
    public final SmartListView recyclerView;

    /**
     * Four views come in; recyclerView gets no parameter of its own and is filled from
     * categoryListView.
     */
    public SeriesCategoryHideListBinding(Object bindingComponent, View root, MaterialButton backButton,
            SmartListView categoryListView, MaterialButton resetButton, MaterialButton saveButton) {
        // Zero observed-field slots: none of these views is backed by observable data in this
        // class.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.categoryListView = categoryListView;
        this.resetButton = resetButton;
        this.saveButton = saveButton;
        // Because both fields are final and hold the same reference, code that reads recyclerView
        // and code that reads categoryListView always reach one list.
        this.recyclerView = categoryListView;
    }
}
