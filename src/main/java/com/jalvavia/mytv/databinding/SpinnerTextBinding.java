/*
 * Exposes one text view of its layout as a final field, set once by the constructor; no variables
 * are declared.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerTextBinding extends ViewDataBinding {
    public final AppCompatTextView testView;

    public SpinnerTextBinding(Object _bindingComponent, View _root, AppCompatTextView testView) {
        super(_bindingComponent, _root, 0);
        this.testView = testView;
    }

}
