/*
 * Binds the Xtream connection form to a FormulaXtreamConnectionVM. Two text inputs are kept in
 * two-way sync with the view model's LiveData fields, and the cancel button's click runs
 * validation and posts a result. The dirty bits mark a change to urlInput (0x1), a change to
 * passwordInput (0x2), a new view model (0x4) and a full rebind (0x8). executeBindings re-reads
 * and re-registers each LiveData when that LiveData's bit, 0x4 or 0x8 is set, and
 * InverseBindingListeners carry the user's typing back the other way. onClick checks nameInput,
 * urlInput and passwordInput in that order and posts an error Resource for the first empty one, or
 * a success Resource holding a new Profile.
 */
package com.jalvavia.mytv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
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
import com.jalvavia.mytv.ui.login.connection.FormulaXtreamConnectionVM;
import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.tvmanager.data.ProfileType;
import resource.Resource;

public class XtreamConnectionBindingImpl extends XtreamConnectionBindingBase implements ClickListener.ClickCallback {

    /**
     * The ids fill slots 4 to 16. Slots 0 to 3 are the root, the two inputs and the button, found
     * by tag, for 17 slots in all.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.header, 4);
        viewIdToIndex.put(R.id.username_layout, 5);
        viewIdToIndex.put(R.id.password_layout, 6);
        viewIdToIndex.put(R.id.fast_connect, 7);
        viewIdToIndex.put(R.id.backup, 8);
        viewIdToIndex.put(R.id.app_version, 9);
        viewIdToIndex.put(R.id.mac_address, 10);
        viewIdToIndex.put(R.id.guideline21, 11);
        viewIdToIndex.put(R.id.guideline22, 12);
        viewIdToIndex.put(R.id.guideline2, 13);
        viewIdToIndex.put(R.id.guideline23, 14);
        viewIdToIndex.put(R.id.guideline37, 15);
        viewIdToIndex.put(R.id.guideline38, 16);
    }

    /**
     * The single click listener, with source id 1, so onClick does not need to switch on sourceId.
     */
    public final ClickListener mCallback1;

    public long dirtyFlags = -1;
    /**
     * Runs when the user edits the input and pushes the text into a LiveData of the view model. It
     * does nothing while no view model or LiveData is set.
     */
    public InverseBindingListener usernameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0 = usernameInput.getText().toString();
            FormulaXtreamConnectionVM viewModel = XtreamConnectionBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelPasswordInput = viewModel.passwordInput;
                if (viewModelPasswordInput != null) {
                    viewModelPasswordInput.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Follows the same pattern as the listener above, for the second input.
     */
    public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0 = passwordInput.getText().toString();
            FormulaXtreamConnectionVM viewModel = XtreamConnectionBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelUrlInput = viewModel.urlInput;
                if (viewModelUrlInput != null) {
                    viewModelUrlInput.setValue(callbackArg_0);
                }
            }
        }
    };

    public XtreamConnectionBindingImpl(View rootView, DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 17
                , null, viewIdToIndex));
    }

    private XtreamConnectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                ,(AppCompatTextView) bindings[9]
                ,(MaterialButton) bindings[8]
                ,(MaterialButton) bindings[3]
                ,(MaterialButton) bindings[7]
                ,(AppCompatTextView) bindings[10]
                ,(TextInputEditText) bindings[2]
                ,(TextInputEditText) bindings[1]
        );
        this.cancelButton.setTag(null);
        // The root container is fetched only so that its tag can be cleared.
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.usernameInput.setTag(null);
        this.passwordInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 on its own matches the masks 0xd, 0xe and 0xf, so the first pass reads both
            // LiveData values and attaches the listeners.
            dirtyFlags = 0x8L;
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
        // localFieldId is the slot that was given to updateLiveDataRegistration: 0 for urlInput
        // and 1 for passwordInput. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUrlInput((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordInput((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUrlInput(MutableLiveData<java.lang.String> viewModelUrlInput, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPasswordInput(MutableLiveData<java.lang.String> viewModelPasswordInput, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a LiveData change that arrives
            // during this pass marks the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FormulaXtreamConnectionVM viewModel = mViewModel;
        java.lang.String viewModelPasswordInputGetValue = null;
        java.lang.String viewModelUrlInputGetValue = null;

        // Mask 0xf skips all the reads when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines 0x1, 0x4 and 0x8: the urlInput LiveData changed, the view model was
            // replaced, or a full rebind is pending.
            if ((dirtyFlags & 0xdL) != 0) {
                MutableLiveData<java.lang.String> viewModelUrlInput = null;
                if (viewModel != null) {
                    // read viewModel.urlInput
                    viewModelUrlInput = viewModel.urlInput;
                }
                // Registration runs even when the value is null, so the old LiveData is unobserved
                // once the view model goes away. Slot 0 must match case 0 in onFieldChange.
                updateLiveDataRegistration(0, viewModelUrlInput);
                if (viewModelUrlInput != null) {
                    // read viewModel.urlInput.getValue()
                    viewModelUrlInputGetValue = viewModelUrlInput.getValue();
                }
            }
            // 0xe combines 0x2, 0x4 and 0x8 and applies the same rule to passwordInput, registered
            // in slot 1.
            if ((dirtyFlags & 0xeL) != 0) {
                MutableLiveData<java.lang.String> viewModelPasswordInput = null;
                if (viewModel != null) {
                    // read viewModel.passwordInput
                    viewModelPasswordInput = viewModel.passwordInput;
                }
                updateLiveDataRegistration(1, viewModelPasswordInput);
                if (viewModelPasswordInput != null) {
                    // read viewModel.passwordInput.getValue()
                    viewModelPasswordInputGetValue = viewModelPasswordInput.getValue();
                }
            }
        }
        // The listeners and text watchers are the same objects every time, so they are attached
        // only on a full rebind. For example, setViewModel alone gives 0x4, which re-reads both
        // values but leaves the watchers as they are.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cancelButton.setOnClickListener(mCallback1);
            BindingAdapters.setTextWatcher(this.usernameInput, usernameInputandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.passwordInput, passwordInputandroidTextAttrChanged);
        }
        // Each input is written only when the LiveData it reads from is dirty, so a change to one
        // LiveData does not rewrite the other field.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setText(this.usernameInput, viewModelPasswordInputGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setText(this.passwordInput, viewModelUrlInputGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Nothing happens while no view model is set.
        FormulaXtreamConnectionVM viewModel = mViewModel;
        final boolean viewModelNonNull = viewModel != null;
        if (viewModelNonNull) {
            MutableLiveData<Resource<Profile>> result;
            String string;
            java.lang.Exception exception;
            java.lang.CharSequence charSequence = viewModel.nameInput.getValue();
            // Validation runs in the order name, url, password. The first null or empty value
            // chooses the error strings, and every error branch falls through to a single setValue
            // at the end.
            if (charSequence == null || charSequence.length() == 0) {
                result = viewModel.result;
                string = viewModel.context.getString(R.string.formula_error_empty_connection_name);
                exception = new java.lang.Exception(viewModel.context.getString(R.string.error_empty_connection_name));
            } else {
                charSequence = viewModel.urlInput.getValue();
                if (charSequence == null || charSequence.length() == 0) {
                    result = viewModel.result;
                    string = viewModel.context.getString(R.string.formula_error_empty_connection_code);
                    exception = new java.lang.Exception(viewModel.context.getString(R.string.error_empty_connection_name));
                } else {
                    charSequence = viewModel.passwordInput.getValue();
                    if (charSequence != null && charSequence.length() != 0) {
                        // All three inputs are non-empty, so a Profile is built from them plus a
                        // setting read through RepositoryConfig. It is posted as a success, and
                        // the method returns before the shared error post.
                        Profile profile = new Profile(viewModel.nameInput.getValue(), com.jalvavia.formula.repository.RepositoryConfig.setting(viewModel.context, com.jalvavia.formula.repository.RepositoryConfig.XSTREAM_URL), null, null, viewModel.passwordInput.getValue(), viewModel.urlInput.getValue(), null, ProfileType.LIVING, null, null, 30617);
                        MutableLiveData<Resource<Profile>> successResult = viewModel.result;
                        successResult.setValue(Resource.ApiClientFactory.success(profile));
                        return;
                    }
                    result = viewModel.result;
                    string = viewModel.context.getString(R.string.formula_error_empty_connection_code);
                    exception = new java.lang.Exception(viewModel.context.getString(R.string.error_empty_connection_name));
                }
            }
            // Reached only from the three empty-input branches.
            result.setValue(Resource.ApiClientFactory.error(string, exception));
        }
    }

    @Override
    public final void setViewModel(FormulaXtreamConnectionVM viewModel) {
        // The view model is stored before the flag is set, so the requested rebind reads it. Bit
        // 0x4 makes the next pass move both LiveData registrations to the new view model's fields.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
}
