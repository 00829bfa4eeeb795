/*
 * Exposes the PinView of a PIN entry layout as a final field set once by the constructor; no
 * variables are declared.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;

public abstract class PinBinding extends ViewDataBinding {
    public final PinView pinView;
    public static final int DEFAULT_ID = 0;

    public PinBinding(Object _bindingComponent, View _root, PinView pinView) {
        super(_bindingComponent, _root, 0);
        this.pinView = pinView;
    }

}
