/*
 * Holds references to a list view and three buttons, primary, secondary and cancel, from one
 * layout. The binding tracks no observable fields, which is why it passes zero to the base
 * constructor.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.customview.smartlistview.SmartListView;

public abstract class ListButtonsBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final SmartListView listView;
    public final MaterialButton cancelButton;

    public ListButtonsBinding(Object bindingComponent, View view,
            MaterialButton primaryButton, MaterialButton secondaryButton, SmartListView listView,
            MaterialButton cancelButton) {
        super(bindingComponent, view, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.listView = listView;
        this.cancelButton = cancelButton;
    }

}
