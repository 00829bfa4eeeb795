/*
 * Holds a series item's name text and cover image view, stored once by the constructor, plus a
 * public Series variable whose setter subclasses must implement.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalvavia.tvmanager.data.series.Series;

public abstract class SeriesItemBinding extends ViewDataBinding {
    public final AppCompatTextView nameText;
    public final ShapeableImageView imageView;
    /**
     * Stays null until assigned, since nothing in this class writes it.
     */
    public Series mSeries;

    public SeriesItemBinding(Object _bindingComponent, View _root, AppCompatTextView nameText, ShapeableImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.nameText = nameText;
        this.imageView = imageView;
    }

    public abstract void setSeries(Series series);

}
