/*
 * Abstract binding for the series Android player screen that holds the included controls binding,
 * a loading spinner and a subtitle text variable.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

/** Series Android player screen (fragment_series_android_player, implemented by FragmentSeriesAndroidPlayerBinding). */
public abstract class SeriesPlayerLayoutBinding extends ViewDataBinding {
    /**
     * Not final and not assigned here, so it is null until setSubtitleText or a caller stores a
     * value.
     */
    public String subtitleText;
    public final ActionBarBinding controls;
    public final SpinKitView loadingView;

    public SeriesPlayerLayoutBinding(Object bindingComponent, View root, ActionBarBinding controls,
            SpinKitView loadingView) {
        // Slot 0 observes the included controller binding.
        super(bindingComponent, root, 1);
        this.controls = controls;
        this.loadingView = loadingView;
    }

    public abstract void setSubtitleText(String subtitleText);
}
