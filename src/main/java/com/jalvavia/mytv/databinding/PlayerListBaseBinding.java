/*
 * Abstract binding that exposes the player choice list as one field and, by passing 0 to the
 * superclass, observes no fields.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

/** Views of fragment_movie_player_choice (implemented by PlayerListBinding). */
public abstract class PlayerListBaseBinding extends ViewDataBinding {
    public final SmartListView playerList;

    /**
     * The root comes first and bindingComponent last, and the super call reorders them.
     */
    public PlayerListBaseBinding(View root, SmartListView playerList, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.playerList = playerList;
    }
}
