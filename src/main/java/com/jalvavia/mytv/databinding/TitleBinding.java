/*
 * Abstract base for a layout with an included action bar, a SurfaceView, a SpinKitView progress
 * spinner and a title view, all held as final fields. The mutable text field is its one variable,
 * set through the abstract setText that subclasses implement.
 */
package com.jalvavia.mytv.databinding;

import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class TitleBinding extends ViewDataBinding {
    public final ActionBarBinding includedLayout;
    public final SurfaceView surfaceView;

    public final SpinKitView progressView;

    public final AppCompatTextView titleView;
    public String text;

    public TitleBinding(final Object _bindingComponent, final View _root,
                        final ActionBarBinding includedLayout, final SurfaceView surfaceView,
                        final SpinKitView progressView, final AppCompatTextView titleView) {
        super(_bindingComponent, _root, 1);
        this.includedLayout = includedLayout;
        this.surfaceView = surfaceView;
        this.progressView = progressView;
        this.titleView = titleView;
    }

    public abstract void setText(final String text);
}
