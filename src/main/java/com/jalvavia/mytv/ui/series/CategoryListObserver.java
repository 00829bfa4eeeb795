/*
 * Collects category lists from a flow and rebuilds the series category list for each emission. A
 * new CategoryAdapter is created on the fragment and attached to the binding's list view. The view
 * is then set up, wired to the fragment's item click listener, given an initial selection when
 * nothing was clicked, and refreshed.
 */
package com.jalvavia.mytv.ui.series;

import android.widget.AbsListView;

import adapter.CategoryAdapter;

import com.formula.homatic.general.R;
import com.jalvavia.mytv.databinding.ListBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class CategoryListObserver implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final BaseSeriesFragment fragment;

    public CategoryListObserver(BaseSeriesFragment baseSeriesFragment) {
        this.fragment = baseSeriesFragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        List categoryList = (List) obj;
        BaseSeriesFragment baseSeriesFragment = this.fragment;
        // Each emission replaces the fragment's adapter, so the list shows the latest category
        // list.
        baseSeriesFragment.categoryAdapter = new CategoryAdapter(baseSeriesFragment.requireContext(), R.layout.item_category, R.drawable.category_selected, categoryList);
        AbsListView absListView = ((ListBinding) baseSeriesFragment.binding).listView;
        CategoryAdapter categoryAdapter = baseSeriesFragment.categoryAdapter;
        if (categoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
            throw null;
        }
        absListView.setAdapter(categoryAdapter);
        // Every optional argument keeps its default.
        ((ListBinding) baseSeriesFragment.binding).listView.setup();
        ((ListBinding) baseSeriesFragment.binding).listView.setItemClicked(baseSeriesFragment.getItemClickListener());
        // A clicked position of -1 means no item has been clicked. Only then is position 3
        // selected, so a later emission leaves an existing click position alone.
        if (((ListBinding) baseSeriesFragment.binding).listView.getClickedPosition() == -1) {
            ((ListBinding) baseSeriesFragment.binding).listView.selectPosition(3);
        }
        ((ListBinding) baseSeriesFragment.binding).listView.refresh();
        // Returns Unit, which finishes this emit without suspending.
        return Unit.INSTANCE;
    }
}
