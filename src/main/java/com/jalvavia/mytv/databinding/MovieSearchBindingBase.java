/*
 * Adds nothing to ChannelGridBinding; its constructor forwards root, grid, search input and
 * component in the order received.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;
import android.widget.GridView;

import com.google.android.material.textfield.TextInputEditText;

/** fragment_movie_search (implemented by MovieSearchBinding): the ChannelGridBinding of the movie search. */
public abstract class MovieSearchBindingBase extends ChannelGridBinding {
    public MovieSearchBindingBase(View root, GridView channelGrid, TextInputEditText searchInput,
            Object bindingComponent) {
        super(root, channelGrid, searchInput, bindingComponent);
    }
}
