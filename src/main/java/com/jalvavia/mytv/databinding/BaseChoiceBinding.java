package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Portal choice screen (fragment_portal_choice): the choice panel shown when a profile offers one. */
public abstract class BaseChoiceBinding extends ViewDataBinding {
    public final ConstraintLayout choiceView;

    public BaseChoiceBinding(Object bindingComponent, View root, ConstraintLayout choiceView) {
        super(bindingComponent, root, 0);
        this.choiceView = choiceView;
    }
}
