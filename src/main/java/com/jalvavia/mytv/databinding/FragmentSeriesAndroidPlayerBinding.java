/*
 * Binds the series player screen: a loading spinner, a video surface, a subtitle text view and an
 * included controller layout bound as controls. The spinner and controller go to
 * SeriesPlayerLayoutBinding, while the surface and subtitle views are kept here. Subtitle text set
 * through setSubtitleText, or setVariable with id 43, is stored, announced and written into
 * subtitleView on the next pass. The controller is invalidated, checked and run along with this
 * binding.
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

/** Binding of layout fragment_series_android_player: the video surface, its controller and the subtitle text. */
public class FragmentSeriesAndroidPlayerBinding extends SeriesPlayerLayoutBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * The player_android_controller include sits in the root at slot 4, after the three id slots 1
     * to 3.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(5);

    static {
        VIEW_IDS.put(R.id.loading_view, 1);
        VIEW_IDS.put(R.id.surface_view, 2);
        VIEW_IDS.put(R.id.subtitle_view, 3);
        INCLUDES.setIncludes(0, new String[] {"player_android_controller"}, new int[] {4}, new int[] {R.layout.player_android_controller});
    }

    public final SurfaceView surfaceView;
    public final AppCompatTextView subtitleView;
    /**
     * -1 keeps the binding pending until the first pass resets it.
     */
    private long dirtyFlags = -1;

    public FragmentSeriesAndroidPlayerBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private FragmentSeriesAndroidPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ActionBarBinding) bindings[4], (SpinKitView) bindings[1]);
        surfaceView = (SurfaceView) bindings[2];
        subtitleView = (AppCompatTextView) bindings[3];
        // controls is read only after the superclass constructor has returned, so it can be
        // registered as a child here.
        setContainedBinding(controls);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        controls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false || controls.hasPendingBindings();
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
        executeBindingsOn(controls);
        // Runs after the controller's pass. A null subtitle clears the view.
        subtitleView.setText(subtitleText);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        controls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
        notifyPropertyChanged(43); // BR.strSubtitle
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 43 is rejected with false, and the subtitle stays unchanged.
        if (variableId != 43) return false;
        setSubtitleText((String) variable);
        return true;
    }
}
