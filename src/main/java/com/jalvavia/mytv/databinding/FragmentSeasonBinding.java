/*
 * Holds the season list view for the fragment_season layout. FragmentSeasonBindingImpl looks it up
 * and passes it in, and rebinding is left to MappedLayoutBinding.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalvavia.customview.smartlistview.SmartListView;

/** Views of layout fragment_season (implemented by FragmentSeasonBindingImpl): the season list. */
public abstract class FragmentSeasonBinding extends MappedLayoutBinding {
    public final SmartListView season;

    protected FragmentSeasonBinding(DataBindingComponent bindingComponent, View root, SmartListView season) {
        super(bindingComponent, root);
        this.season = season;
    }
}
