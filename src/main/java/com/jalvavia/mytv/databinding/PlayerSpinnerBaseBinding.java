/*
 * Abstract binding for the series VLC player screen that keeps the included controller binding and
 * the layout around it in fields for a subclass to use.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Views of fragment_series_vlc_player (implemented by PlayerSpinnerBinding). */
public abstract class PlayerSpinnerBaseBinding extends ViewDataBinding {
    /**
     * The included player_vlc_controller binding, stored as passed in, which the one field slot
     * reserved below can observe.
     */
    public final PlayerVlcControllerBinding vlcController;
    public final ConstraintLayout controllerLayout;

    public PlayerSpinnerBaseBinding(Object bindingComponent, View root,
            PlayerVlcControllerBinding vlcController, ConstraintLayout controllerLayout) {
        // Slot 0 observes the included controller binding.
        super(bindingComponent, root, 1);
        this.vlcController = vlcController;
        this.controllerLayout = controllerLayout;
    }
}
