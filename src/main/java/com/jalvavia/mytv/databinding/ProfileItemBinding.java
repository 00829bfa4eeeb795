/*
 * Binds one profile row, showing a profile's name and url in two text views. setProfile stores the
 * profile, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags, then, on either bit (mask 0x3), reads the name and url from the
 * current profile and writes them. A null profile therefore sets both texts to null.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.formula.homatic.general.R;
import com.jalvavia.tvmanager.data.Profile;

public class ProfileItemBinding extends ProfileItemBindingBase  {

    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        // Only the layout id is mapped. Slots 0 to 2 are the root and the two text views, for 4
        // slots in all.
        viewIdToIndex.put(R.id.profile_layout, 3);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows the value to 0x2.
     */
    public long dirtyFlags = -1;

    public ProfileItemBinding(View rootView, DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4
                , null, viewIdToIndex));
    }

    private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                ,(AppCompatTextView) bindings[2]
                ,(AppCompatTextView) bindings[1]
        );
        this.detailText.setTag(null);
        // The root container is used only to clear its tag and is not kept.
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setProfile that runs during
            // this pass leaves its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The profile is read once, so the name and url both come from the same object even if
        // setProfile runs meanwhile.
        com.jalvavia.tvmanager.data.Profile profile = mProfile;
        java.lang.String nameTextName = null;
        java.lang.String detailTextUrl = null;

        // For example, after setProfile the flags are 0x1, and 0x1 & 0x3 is nonzero, so both texts
        // are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (profile != null) {
                // read profile.name
                nameTextName = profile.name;
                // read profile.url
                detailTextUrl = profile.url;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.nameText, nameTextName);
            BindingAdapters.setText(this.detailText, detailTextUrl);
        }
    }

    @Override
    public final void setProfile(com.jalvavia.tvmanager.data.Profile profile) {
        // The profile is stored before the flag is set, so the requested rebind reads the new
        // value.
        this.mProfile = profile;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }
}
