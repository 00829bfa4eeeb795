/*
 * Looks up the main menu's device name, MAC address and expiry texts and its seven navigation
 * buttons (TV, movie, series, settings and the three secondary ones) and exposes them as fields.
 * No values are bound here, so the menu screen fills them in itself.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.formula.homatic.general.R;

/** Binding of layout fragment_main_menu. */
public class FragmentMainMenuBinding extends MappedLayoutBinding {
    /**
     * The ten ids take slots 1 to 10 in this order, hence the size 11 below. Inserting an id
     * shifts every later cast in the private constructor.
     */
    private static final SparseIntArray VIEW_IDS = ids(R.id.device_name, R.id.mac_address, R.id.expire_date, R.id.tv_button, R.id.movie_button, R.id.series_button, R.id.settings_button, R.id.tv_secondary_button, R.id.movie_secondary_button, R.id.series_secondary_button);
    public final TextView deviceName;
    public final TextView macAddress;
    public final TextView expireDate;
    public final Button tvButton;
    public final Button movieButton;
    public final Button seriesButton;
    public final Button settingsButton;
    public final Button tvSecondaryButton;
    public final Button movieSecondaryButton;
    public final Button seriesSecondaryButton;

    public FragmentMainMenuBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private FragmentMainMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        deviceName = (TextView) bindings[1];
        macAddress = (TextView) bindings[2];
        expireDate = (TextView) bindings[3];
        tvButton = (Button) bindings[4];
        movieButton = (Button) bindings[5];
        seriesButton = (Button) bindings[6];
        settingsButton = (Button) bindings[7];
        tvSecondaryButton = (Button) bindings[8];
        movieSecondaryButton = (Button) bindings[9];
        seriesSecondaryButton = (Button) bindings[10];
        invalidateAll();
    }
}
