/*
 * Binds the movie player screen, which is made only of two includes: layout_player_movie_info as
 * movieInfo and player_controller as controller. Both are registered as children. This binding
 * forwards invalidation, pending checks, passes and the lifecycle owner to them, movie info first.
 * It has no variables of its own, so a pass only clears its flag and runs the children.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.formula.homatic.general.R;

/** Binding of layout fragment_movie_player: the movie info and the player controller. */
public class FragmentMoviePlayerBinding extends MoviePlayerBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(3);

    static {
        // Both includes sit inside the root, in slots 1 and 2. No views are looked up by id, so
        // VIEW_IDS stays empty.
        INCLUDES.setIncludes(0, new String[] {"layout_player_movie_info", "player_controller"}, new int[] {1, 2},
                new int[] {R.layout.layout_player_movie_info, R.layout.player_controller});
    }

    private long dirtyFlags = -1;

    public FragmentMoviePlayerBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private FragmentMoviePlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MovieDetailBindingBase) bindings[1], (PlayerControllerBindingBase) bindings[2]);
        // Routes each child's rebind requests through this binding.
        setContainedBinding(movieInfo);
        setContainedBinding(controller);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        movieInfo.invalidateAll();
        controller.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Pending while this binding or either include has work left.
        return movieInfo.hasPendingBindings() || controller.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(movieInfo);
        executeBindingsOn(controller);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        movieInfo.setLifecycleOwner(lifecycleOwner);
        controller.setLifecycleOwner(lifecycleOwner);
    }
}
