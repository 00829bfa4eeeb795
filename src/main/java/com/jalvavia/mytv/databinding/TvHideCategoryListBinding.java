/*
 * Abstract binding for the TV category hide screen that exposes only its category list and, by
 * passing 0 to the superclass, observes no fields.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

/** TV category hide list (fragment_tv_category_hide_list, implemented by FragmentTvCategoryHideListBinding). */
public abstract class TvHideCategoryListBinding extends ViewDataBinding {
    public final SmartListView recyclerView;

    public TvHideCategoryListBinding(Object bindingComponent, View root, SmartListView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
