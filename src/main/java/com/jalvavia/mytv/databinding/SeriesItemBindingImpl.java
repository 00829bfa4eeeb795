/*
 * Shows one Series as a name and a cover image. setSeries stores the series, raises bit 0x1 and
 * requests a rebind; executeBindings() later copies series.name into nameText and series.cover
 * into the image view. invalidateAll() uses bit 0x2 instead, and the constructor calls it so the
 * first pass fills both views.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.formula.homatic.general.R;
import com.jalvavia.tvmanager.data.series.Series;

import bindingadapter.TextBindingAdapter;
import imageloader.ImageBindingAdapter;

public class SeriesItemBindingImpl extends SeriesItemBinding  {

    public SeriesItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // With no id-only views, mapBindings fills three tagged slots: the root at 0, the image at
        // 1 and the name at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private SeriesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void setSeries(com.jalvavia.tvmanager.data.series.Series Series) {
        // The field is stored before bit 0x1 is raised, so a executeBindings() that sees the bit reads the new
        // series.
        this.mSeries = Series;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are read and zeroed under the lock, so a setSeries call during this pass
        // raises a bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Series series = this.mSeries;
        String seriesCover = null;
        String seriesName = null;

        // 0x3 matches either bit, and the inner test repeats it, so it passes whenever this one
        // does. A null series leaves both strings null, and those nulls still go to the adapters.
        if ((dirtyFlags & 0x3L) != 0) {
                if ((dirtyFlags & 0x3L) != 0) {

                        if (series != null) {
                            // read series.name
                            java.lang.String seriesName1 = series.name;
                            // read series.cover
                            java.lang.String seriesCover1 = series.cover;

                            seriesName = seriesName1;
                            seriesCover = seriesCover1;
                        }
                }
        }
        // After setSeries alone the flags are 0x1, and 0x1 & 0x3 is 1, so both views are
        // rewritten. The name and cover are never updated separately.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.nameText, seriesName);
            ImageBindingAdapter.loadShapeableImage(this.imageView, seriesCover);
        }
    }
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): series
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
