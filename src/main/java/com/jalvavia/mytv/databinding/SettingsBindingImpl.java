/*
 * Fills a settings header with a title and a summary looked up as string resources: an ItemStyle
 * supplies the two resource ids and a Context turns them into text. Each setter stores its value,
 * raises its own bit and requests a rebind. The next executeBindings() reads both variables
 * together, so both texts are rebuilt whichever bit was raised. The constructor fills six slots,
 * passes the two texts and a list view to SettingsBinding, and calls invalidateAll() for the first
 * pass.
 */
package com.jalvavia.mytv.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.formula.homatic.general.R;

import bindingadapter.TextBindingAdapter;
import style.ItemStyle;

public class SettingsBindingImpl extends SettingsBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id and fill slots 3 to 5; only slot 4, the list, is
        // passed to SettingsBinding.
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.settings_list, 4);
        sViewsWithIds.put(R.id.guideline54, 5);
    }

    public SettingsBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.jalvavia.customview.smartlistview.SmartListView) bindings[4]
            );
        this.summaryText.setTag(null);
        this.titleText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets only the invalidate-all bit (0x4) so the next executeBindings() refreshes both texts, then calls requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x4L;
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
    public final void setItemStyle(ItemStyle value) {
        // The field is stored before bit 0x1 is raised, so a executeBindings() that sees the bit also reads the
        // new style.
        this.mItemStyle = value;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void setContext(Context value) {
        // As in setItemStyle, the context is stored before bit 0x2 is raised, so a pass that sees
        // the bit reads the new context.
        this.mContext = value;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The local copy is taken and the field zeroed under the lock, so a setter called during
        // the pass triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int itemStyleTitle = 0;
        int itemStyleSummary = 0;
        java.lang.String className = null;
        java.lang.Integer itemStyleTitleGetResourceValue = null;
        Integer itemStyleSummaryGetResourceValue = null;
        ItemStyle itemStyle = this.mItemStyle;
        String classNameValueOf = null;
        Context context = this.mContext;
        String itemStyleSummaryContextGetStringItemStyleSummaryGetResoucelsSummary = null;
        String itemStyleTitleContextGetStringItemStyleTitleGetResoucelsTitle = null;

        // 0x7 covers itemStyle, context and invalidate-all, so a change to any one of them
        // refreshes both texts.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null itemStyle leaves both boxed ids null, so the int ids keep their default
                // of 0.
                if (itemStyle != null) {
                    // read itemStyle.title
                    itemStyleTitleGetResourceValue = itemStyle.title;
                    // read itemStyle.summary
                    itemStyleSummaryGetResourceValue = itemStyle.summary;
                }

                // The null checks keep unboxing from throwing a NullPointerException when
                // itemStyle supplied no value.
                if (itemStyleTitleGetResourceValue != null) {
                    itemStyleTitle = itemStyleTitleGetResourceValue;
                }
                if (itemStyleSummaryGetResourceValue != null) {
                    itemStyleSummary = itemStyleSummaryGetResourceValue;
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    // Without a context no lookup happens and both strings stay null. With one,
                    // getString runs on whatever ids were found, including 0 when itemStyle was
                    // null.
                    if(context != null) {
                        // read context.getString(itemStyle.title)
                        itemStyleTitleContextGetStringItemStyleTitleGetResoucelsTitle = context.getString(itemStyleTitle);
                        // read context.getString(itemStyle.summary)
                        itemStyleSummaryContextGetStringItemStyleSummaryGetResoucelsSummary = context.getString(itemStyleSummary);
                    }
                }
                // className ends up holding the title string and classNameValueOf the summary
                // string; these inner tests repeat the outer mask and pass whenever it did.
                if ((dirtyFlags & 0x7L) != 0) {
                    className = itemStyleTitleContextGetStringItemStyleTitleGetResoucelsTitle;
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    classNameValueOf = itemStyleSummaryContextGetStringItemStyleSummaryGetResoucelsSummary;
                }

        }
        // For example, setContext alone gives flags 0x2, and 0x2 & 0x7 is 2, so both texts are
        // rewritten from the current itemStyle.
        if ((dirtyFlags & 0x7L) != 0) {
            TextBindingAdapter.setText(this.summaryText, classNameValueOf);
            TextBindingAdapter.setText(this.titleText, className);
        }
    }
    /**
     * The all-ones start value is replaced by 0x4 when the constructor calls invalidateAll().
     */
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemStyle
        flag 1 (0x2L): context
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
