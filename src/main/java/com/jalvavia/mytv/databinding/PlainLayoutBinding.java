/*
 * Supplies the binding methods shared by layouts with no variables. Construction maps the root
 * into slot 0, clears its tag, tags it with this binding, then sets a single dirty bit and
 * requests a rebind. executeBindings only clears that bit, so hasPendingBindings is true only
 * between an invalidateAll and the next rebind.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.formula.homatic.general.R;

/** Binding of a layout that declares no variables and no expressions: only its root is mapped. */
public abstract class PlainLayoutBinding extends ViewDataBinding {
    /**
     * Initialised to -1 before the constructor body runs, so pending work is reported from the
     * start.
     */
    private long dirtyFlags = -1;

    protected PlainLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot and no id table, so only index 0, the root, is filled.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, as this layout declares no variable to set.
        return false;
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
    }
}
