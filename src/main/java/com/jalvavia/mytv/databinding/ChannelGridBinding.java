/*
 * Holds the search field and the channel grid of one layout as final references, handed in by a
 * generated subclass, so callers get the views without looking them up by id.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ChannelGridBinding extends ViewDataBinding {

    public final TextInputEditText searchInput;
    public final GridView channelGrid;

    public ChannelGridBinding(View view, GridView channelGrid, TextInputEditText searchInput,
            Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.searchInput = searchInput;
        this.channelGrid = channelGrid;
    }

}
