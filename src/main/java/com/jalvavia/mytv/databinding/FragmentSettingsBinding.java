/*
 * Maps the single frame view of the settings layout into a field. It declares no variables and
 * includes no bindings, so a rebind only clears MappedLayoutBinding's dirty flag.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.formula.homatic.general.R;

/** Binding of layout fragment_settings. */
public class FragmentSettingsBinding extends MappedLayoutBinding {
    /**
     * ids gives this id slot 1, which is why mapBindings is asked for 2 slots.
     */
    private static final SparseIntArray VIEW_IDS = ids(R.id.settings_frame_layout);
    public final FrameLayout settingsFrameLayout;

    public FragmentSettingsBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private FragmentSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        settingsFrameLayout = (FrameLayout) bindings[1];
        invalidateAll();
    }
}
