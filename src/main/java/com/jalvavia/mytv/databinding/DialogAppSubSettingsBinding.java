/*
 * Maps the dialog's views by id in one pass and keeps the settings list. inflate uses the default
 * binding component and no parent view.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.formula.homatic.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;

/** Binding of layout dialog_app_sub_settings. */
public class DialogAppSubSettingsBinding extends MappedLayoutBinding {
    /**
     * Because only one id is listed, mapBindings leaves that view in slot 1 of the array, which is
     * where the constructor reads it.
     */
    private static final SparseIntArray VIEW_IDS = ids(R.id.sub_settings_list);
    public final SmartListView subSettingsList;

    public DialogAppSubSettingsBinding(View root, DataBindingComponent bindingComponent) {
        // The array length of 2 is one slot more than the number of listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private DialogAppSubSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        subSettingsList = (SmartListView) bindings[1];
        // Marks every binding dirty, so the first pass rebinds the whole layout.
        invalidateAll();
    }

    /**
     * The root is not attached to a parent, so the caller has to add it to a dialog or a view.
     */
    public static DialogAppSubSettingsBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.dialog_app_sub_settings, null, false, DataBindingUtil.getDefaultComponent());
    }
}
