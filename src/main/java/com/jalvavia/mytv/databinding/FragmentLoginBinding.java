/*
 * Looks up the login screen's title and hint texts, the profile recycler and grid, and the add and
 * action buttons, and exposes them as final fields for the screen to fill in. The layout binds no
 * data itself.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.formula.homatic.general.R;

/** Binding of layout fragment_login. */
public class FragmentLoginBinding extends MappedLayoutBinding {
    /**
     * Argument order fixes the slots: title_text is 1 and action_button is 6. The array passed to
     * mapBindings therefore needs 7 entries, with slot 0 for the root.
     */
    private static final SparseIntArray VIEW_IDS = ids(R.id.title_text, R.id.hint_text, R.id.profile_recycler, R.id.profile_grid, R.id.add_button, R.id.action_button);
    public final TextView titleText;
    public final TextView hintText;
    public final RecyclerView profileRecycler;
    public final GridView profileGrid;
    public final Button addButton;
    public final Button actionButton;

    public FragmentLoginBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private FragmentLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        titleText = (TextView) bindings[1];
        hintText = (TextView) bindings[2];
        profileRecycler = (RecyclerView) bindings[3];
        profileGrid = (GridView) bindings[4];
        addButton = (Button) bindings[5];
        actionButton = (Button) bindings[6];
        invalidateAll();
    }
}
