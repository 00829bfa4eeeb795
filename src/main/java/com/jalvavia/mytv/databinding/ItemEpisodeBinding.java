/*
 * Holds no episode data; the plain base supplies every binding method this class uses.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_episode. */
public class ItemEpisodeBinding extends PlainLayoutBinding {
    public ItemEpisodeBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
