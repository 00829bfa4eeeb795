/*
 * Binds the Android player screen: a video surface, a progress spinner, a text view, and an
 * included controller layout bound through its own ActionBarBinding. The included binding is made
 * a child of this one. Invalidating, checking for pending work, running a pass and setting the
 * lifecycle owner are each passed down to it. The only value bound here is the text from setText,
 * which each pass writes into title_view.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.formula.homatic.general.R;
import com.github.ybq.android.spinkit.SpinKitView;

/** Binding of layout fragment_movie_android_player: the video surface, its controller and the subtitle text. */
public class FragmentMovieAndroidPlayerBinding extends TitleBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Five slots: the root at 0, the surface, spinner and text view at 1 to 3, and the
     * player_android_controller include, placed inside the root, at 4.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(5);

    static {
        VIEW_IDS.put(R.id.surface_view, 1);
        VIEW_IDS.put(R.id.progress_view, 2);
        VIEW_IDS.put(R.id.title_view, 3);
        INCLUDES.setIncludes(0, new String[] {"player_android_controller"}, new int[] {4}, new int[] {R.layout.player_android_controller});
    }

    private long dirtyFlags = -1;

    public FragmentMovieAndroidPlayerBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private FragmentMovieAndroidPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ActionBarBinding) bindings[4],
                (SurfaceView) bindings[1],
                (SpinKitView) bindings[2],
                (AppCompatTextView) bindings[3]);
        // Makes the controller's rebind requests go through this binding.
        setContainedBinding(includedLayout);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Pending if this binding or the controller still has work.
        return false || includedLayout.hasPendingBindings();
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
        executeBindingsOn(includedLayout);
        // Runs after the controller's pass. A null text clears the view.
        titleView.setText(text);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setText(String text) {
        this.text = text;
        // Requests a full pass rather than writing the view directly, so the controller is
        // invalidated too.
        invalidateAll();
    }
}
