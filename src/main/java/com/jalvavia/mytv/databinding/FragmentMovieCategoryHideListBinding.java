/*
 * Binds the movie category hide-list screen. The constructor looks up the back, delete-selected
 * and save-selected buttons and the category list and passes them to HideCategoryListBinding.
 * There are no variables or observed fields, so each pass only clears the dirty flag.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.formula.homatic.general.R;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.customview.smartlistview.SmartListView;

/** Binding of layout fragment_movie_category_hide_list. */
public class FragmentMovieCategoryHideListBinding extends HideCategoryListBinding {
    /**
     * The casts pass slots 1 to 4 positionally, so this numbering fixes which view reaches which
     * superclass parameter.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.back, 1);
        VIEW_IDS.put(R.id.delete_selected_btn, 2);
        VIEW_IDS.put(R.id.menu_list_view, 3);
        VIEW_IDS.put(R.id.save_selected_btn, 4);
    }

    /**
     * -1 sets every bit, which keeps hasPendingBindings true until executeBindings resets the flag
     * to 0.
     */
    private long dirtyFlags = -1;

    public FragmentMovieCategoryHideListBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private FragmentMovieCategoryHideListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (MaterialButton) bindings[1],
                (MaterialButton) bindings[2],
                (SmartListView) bindings[3],
                (MaterialButton) bindings[4]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing observable is registered, so no field change ever causes a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
