/*
 * Binds a two-field connection form, a name input, a code input and a connect button, to a
 * FormulaConnectionVM. Text flows both ways: executeBindings copies the view model's nameInput and
 * codeInput LiveData values into the fields. The two InverseBindingListener fields copy typed text
 * back into those same LiveData objects. A long bit mask in dirtyFlags records what changed since
 * the last pass. setViewModel and the LiveData callbacks set bits, and executeBindings takes and
 * clears them under the object lock. A button click routes through ClickListener into onClick,
 * which calls connect() on the view model.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdapters;
import callback.ClickListener;
import com.formula.homatic.general.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jalvavia.mytv.ui.login.connection.FormulaConnectionVM;

public class ConnectionFormBinding extends ConnectionFormBaseBinding implements ClickListener.ClickCallback {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills, so each id's view lands
     * at that index; slots 0 to 3 are the root, inputs and button, which the constructor reads
     * directly.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Reverse binding for the name field: on each text change it pushes the field's current text
     * into the view model's nameInput LiveData, and does nothing if either the view model or that
     * LiveData is null.
     */
    public InverseBindingListener nameChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = ((TextView) ConnectionFormBinding.this.nameInput).getText().toString();
            FormulaConnectionVM model = ConnectionFormBinding.this.viewModel;
            boolean hasModel;
            if (model != null) {
                hasModel = true;
            } else {
                hasModel = false;
            }
            if (hasModel) {
                MutableLiveData<String> name = model.nameInput;
                boolean hasName;
                if (name != null) {
                    hasName = true;
                } else {
                    hasName = false;
                }
                if (hasName) {
                    name.setValue(value);
                }
            }
        }
    };
    /**
     * Same reverse path as nameChangeListener, but from codeInput into the view model's codeInput
     * LiveData.
     */
    public InverseBindingListener codeChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = ((TextView) ConnectionFormBinding.this.codeInput).getText().toString();
            FormulaConnectionVM model = ConnectionFormBinding.this.viewModel;
            boolean hasModel;
            if (model != null) {
                hasModel = true;
            } else {
                hasModel = false;
            }
            if (hasModel) {
                MutableLiveData<String> code = model.codeInput;
                boolean hasCode;
                if (code != null) {
                    hasCode = true;
                } else {
                    hasCode = false;
                }
                if (hasCode) {
                    code.setValue(value);
                }
            }
        }
    };
    // Flag bits: 1 = name value, 2 = code value, 4 = view model, 8 = initial binding.
    public long dirtyFlags = -1L;

    /**
     * One listener for the connect button, created with action id 1; onClick ignores the id
     * because this form has only one clickable view.
     */
    public final ClickListener clickListener;

    static {
        // Slots 4 to 9 hold views the binding only needs to find, not update; the array size 10
        // passed to mapBindings must stay above the highest slot here.
        viewIds.put(R.id.header, 4);
        viewIds.put(R.id.name_layout, 5);
        viewIds.put(R.id.code_layout, 6);
        viewIds.put(R.id.guideline3, 7);
        viewIds.put(R.id.guideline13, 8);
        viewIds.put(R.id.guideline24, 9);
    }

    public ConnectionFormBinding(View view, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns an Object array of size 10 indexed by
        // the slots in viewIds.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIds));
    }

    private ConnectionFormBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 2 is passed as the name input, slot 1 as the code input and slot 3 as the button,
        // matching the order the base constructor expects.
        super(bindingComponent, view, (TextInputEditText) bindings[2], (TextInputEditText) bindings[1],
                (MaterialButton) bindings[3]);
        // Clearing the tags on bound views after mapping leaves only the binding tag on the root.
        this.nameInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.codeInput.setTag(null);
        this.connectButton.setTag(null);
        // Storing the binding on the root view under R.id.dataBinding lets the library find this
        // binding again from the view.
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        // Must run last in the constructor, after the listeners exist, because the first
        // executeBindings installs them; it replaces the initial -1 with only the initial-binding
        // bit 8.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String codeValue;
        String codeText;
        synchronized (this) {
            // The flags are read and zeroed atomically so a change flagged during this pass is
            // kept for the next one instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        FormulaConnectionVM model = this.viewModel;
        String nameValue = null;
        // Mask 15 covers all four bits; when none is set there is nothing to recompute and both
        // values stay null.
        if ((flags & 15) != 0L) {
            String nameText = null;
            // Mask 13 is name, view model and initial binding (1 + 4 + 8), so a new view model or
            // the first pass re-reads the name even if its LiveData did not fire.
            if ((flags & 13) != 0L) {
                MutableLiveData<String> name;
                if (model != null) {
                    name = model.nameInput;
                } else {
                    name = null;
                }
                // Observing the LiveData under local field id 0 is what routes its later changes
                // to case 0 of onFieldChange; passing null drops any earlier registration.
                updateLiveDataRegistration(0, name);
                if (name != null) {
                    nameText = name.getValue();
                } else {
                    nameText = null;
                }
            }
            // Mask 14 is code, view model and initial binding (2 + 4 + 8); for example, flags 1
            // (only the name changed) skips this block and leaves the code field untouched.
            if ((flags & 14) != 0L) {
                MutableLiveData<String> code;
                if (model != null) {
                    code = model.codeInput;
                } else {
                    code = null;
                }
                updateLiveDataRegistration(1, code);
                if (code != null) {
                    codeText = code.getValue();
                } else {
                    codeText = null;
                }
            } else {
                codeText = null;
            }
            codeValue = codeText;
            nameValue = nameText;
        } else {
            codeValue = null;
        }
        // Uses the same mask 13 as above, so the name field is written only when its value was
        // actually recomputed.
        if ((flags & 13) != 0L) {
            BindingAdapters.setText(this.nameInput, nameValue);
        }
        // Bit 8 is set only by invalidateAll, so the text watchers and the click listener are
        // attached on the first pass rather than on every rebind.
        if ((flags & 8) != 0L) {
            BindingAdapters.setTextWatcher(this.nameInput, this.nameChangeListener);
            BindingAdapters.setTextWatcher(this.codeInput, this.codeChangeListener);
            this.connectButton.setOnClickListener(this.clickListener);
        }
        if ((flags & 14) != 0L) {
            BindingAdapters.setText(this.codeInput, codeValue);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed, including the initial -1 before
            // invalidateAll runs.
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 8, not OR-ing it, drops any older bits; the initial pass recomputes
            // everything anyway because masks 13 and 14 both include 8.
            this.dirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                // Local field 0 is the nameInput LiveData registered in executeBindings, and local
                // field 1 is codeInput.
                changed = this.onChangeName((MutableLiveData<String>) object, fieldId);
                return changed;
            case 1:
                changed = this.onChangeCode((MutableLiveData<String>) object, fieldId);
                return changed;
        }

        return false;
    }

    @Override
    public final void onClick(int action) {
        // The action id is not checked because only the connect button uses this callback; with no
        // view model set the click does nothing.
        boolean hasModel;
        FormulaConnectionVM model;
        model = this.viewModel;
        if (model != null) {
            hasModel = true;
        } else {
            hasModel = false;
        }
        if (hasModel) {
            model.connect();
        }
        return;

    }

    @Override
    public final void setViewModel(FormulaConnectionVM formulaConnectionVM) {
        this.viewModel = formulaConnectionVM;
        synchronized (this) {
            // Bit 4 marks the view model as changed, which through masks 13 and 14 re-reads both
            // LiveData values and re-registers both observers on the next pass.
            this.dirtyFlags |= 4L;
        }
        // Notifies observers of this binding that property id 8 changed before the rebind is
        // scheduled.
        this.notifyPropertyChanged(8);

        requestRebind();
    }

    private boolean onChangeName(MutableLiveData<String> liveData, int fieldId) {
        boolean flag = false;
        // Only field id 0 is treated as a change, and only then is name bit 1 set; any other id
        // returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1;
                flag = true;
            }
        } else {
            flag = false;
        }
        return flag;
    }

    private boolean onChangeCode(MutableLiveData<String> liveData, int fieldId) {
        boolean flag = false;
        // Same rule as onChangeName, but it sets code bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 2;
                flag = true;
            }
        } else {
            flag = false;
        }
        return flag;
    }

}
