/*
 * Abstract binding for the app settings screen with two texts, one list exposed under two field
 * names, and context and item-style variables set through abstract setters.
 */
package com.jalvavia.mytv.databinding;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

import style.ItemStyle;

/** Views of fragment_app_settings (implemented by SettingsBindingImpl). */
public abstract class SettingsBinding extends ViewDataBinding {
    /**
     * Both variables start null and are not assigned in this class; the abstract setters below are
     * how values arrive.
     */
    public Context mContext;
    public ItemStyle mItemStyle;
    public final AppCompatTextView summaryText;
    public final AppCompatTextView titleText;
    public final SmartListView settingsList;
    /** The same list, under the name AppSettingsFragment reads. */
    public final SmartListView categories;

    public SettingsBinding(Object bindingComponent, View root, AppCompatTextView summaryText,
            AppCompatTextView titleText, SmartListView settingsList) {
        super(bindingComponent, root, 0);
        this.summaryText = summaryText;
        this.titleText = titleText;
        this.settingsList = settingsList;
        // categories and settingsList hold the same reference, so either name reaches one list.
        this.categories = settingsList;
    }

    public abstract void setContext(Context context);

    public abstract void setItemStyle(ItemStyle itemStyle);

    /** The selected settings item: its title and summary are shown. */
    public void setItem(ItemStyle item) {
        setItemStyle(item);
    }
}
