package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.formula.homatic.general.R;

/**
 * Binding of a layout whose views are mapped by id into the subclass's fields. Variables a subclass
 * declares mark it dirty through invalidateAll; included layouts' bindings are rebound with it.
 */
public abstract class MappedLayoutBinding extends ViewDataBinding {
    private long dirtyFlags = -1;
    private ViewDataBinding[] included = new ViewDataBinding[0];

    protected MappedLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    /** View ids in slot order: the first id gets slot 1, slot 0 being the root. */
    protected static SparseIntArray ids(int... viewIds) {
        SparseIntArray slots = new SparseIntArray(viewIds.length);
        for (int i = 0; i < viewIds.length; i++) slots.put(viewIds[i], i + 1);
        return slots;
    }

    protected void contain(ViewDataBinding... bindings) {
        included = bindings;
        for (ViewDataBinding binding : bindings) setContainedBinding(binding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        for (ViewDataBinding binding : included) binding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        for (ViewDataBinding binding : included) if (binding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        for (ViewDataBinding binding : included) binding.setLifecycleOwner(lifecycleOwner);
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
        for (ViewDataBinding binding : included) executeBindingsOn(binding);
    }
}
