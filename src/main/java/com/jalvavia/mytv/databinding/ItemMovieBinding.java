/*
 * Any variable set on this binding is refused, and its rebind changes no views.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_movie. */
public class ItemMovieBinding extends PlainLayoutBinding {
    public ItemMovieBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
