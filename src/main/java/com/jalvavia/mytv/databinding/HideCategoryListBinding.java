/*
 * Holds the four views of a category hide screen as final fields, for a subclass that maps them
 * from its layout. menuListView and recyclerView hold the same SmartListView instance, so state
 * set through either name affects one view.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.customview.smartlistview.SmartListView;

/**
 * Movie category hide list (fragment_movie_category_hide_list, implemented by
 * FragmentMovieCategoryHideListBinding). recyclerView is the category list under a second name.
 */
public abstract class HideCategoryListBinding extends ViewDataBinding {
    public final MaterialButton back;
    public final MaterialButton deleteSelectedBtn;
    public final SmartListView menuListView;
    public final MaterialButton saveSelectedBtn;
    public final SmartListView recyclerView;

    public HideCategoryListBinding(Object bindingComponent, View root, MaterialButton back,
            MaterialButton deleteSelectedBtn, SmartListView menuListView, MaterialButton saveSelectedBtn) {
        // Zero local field slots, so the base observes no objects for changes.
        super(bindingComponent, root, 0);
        this.back = back;
        this.deleteSelectedBtn = deleteSelectedBtn;
        this.menuListView = menuListView;
        this.saveSelectedBtn = saveSelectedBtn;
        this.recyclerView = menuListView;
    }
}
