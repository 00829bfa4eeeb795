/*
 * Binds the movie search screen. The constructor maps the inflated layout into the search grid and
 * text input held by the base class, then registers this binding on the root. No expression is
 * bound, so invalidateAll only marks bit 0x1 as pending and executeBindings clears it without
 * updating any view.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.formula.homatic.general.R;
import com.google.android.material.textfield.TextInputEditText;

public class MovieSearchBinding extends MovieSearchBindingBase {

    /**
     * The header, the layouts and the guidelines are mapped so that mapBindings can resolve them.
     * Only slots 3 and 4 are handed on to the base class.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.movie_search_header, 1);
        viewIdToIndex.put(R.id.movie_search_layout, 2);
        viewIdToIndex.put(R.id.movie_search, 3);
        viewIdToIndex.put(R.id.search_movie_grid, 4);
        viewIdToIndex.put(R.id.guideline41, 5);
        viewIdToIndex.put(R.id.guideline45, 6);
        viewIdToIndex.put(R.id.guideline46, 7);
    }

    /**
     * Starts with all bits set, so a rebind is pending until the constructor's invalidateAll
     * narrows the value to 0x1.
     */
    public long dirtyFlags = -1;

    public MovieSearchBinding(View rootView, DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8
                , null, viewIdToIndex));
    }

    private MovieSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order here is root, grid, input and then component. Slot 4 is the grid and
        // slot 3 is the text input.
        super(root
                ,(GridView) bindings[4]
                ,(TextInputEditText) bindings[3]
                ,bindingComponent
        );
        // The root container is not kept as a field; it is fetched only so that its tag can be
        // cleared.
        ConstraintLayout movieSearchContainerLayout = (ConstraintLayout) bindings[0];
        movieSearchContainerLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
