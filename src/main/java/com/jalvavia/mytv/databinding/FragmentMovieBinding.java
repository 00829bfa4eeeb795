/*
 * Looks up the movie screen's category list, grid container and movie grid, and binds the included
 * fragment_header as a FragmentHeaderBinding attached through contain. The grid is also exposed as
 * movieList, so both fields refer to the same GridView.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.databinding.DataBindingComponent;

import com.formula.homatic.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;

/** Binding of layout fragment_movie. */
public class FragmentMovieBinding extends MappedLayoutBinding {
    /**
     * The header include sits inside the root and takes slot 4, after the three ids that ids
     * numbers 1 to 3.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(5);

    static {
        INCLUDES.setIncludes(0, new String[] {"fragment_header"}, new int[] {4}, new int[] {R.layout.fragment_header});
    }

    private static final SparseIntArray VIEW_IDS = ids(R.id.category_list, R.id.grid_container, R.id.movie_grid);
    public final SmartListView categoryList;
    public final FrameLayout gridContainer;
    public final GridView movieGrid;
    public final FragmentHeaderBinding header;
    /** The movie grid under its second name. */
    public final GridView movieList;

    public FragmentMovieBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private FragmentMovieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        categoryList = (SmartListView) bindings[1];
        gridContainer = (FrameLayout) bindings[2];
        movieGrid = (GridView) bindings[3];
        header = (FragmentHeaderBinding) bindings[4];
        // Attaches the header binding to this one before invalidateAll schedules the first pass.
        contain(header);
        movieList = movieGrid;
        invalidateAll();
    }
}
