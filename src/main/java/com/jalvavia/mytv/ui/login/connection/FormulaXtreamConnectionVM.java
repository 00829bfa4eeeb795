/*
 * View model state for a form with name, url and password inputs and a Profile result, each in its
 * own LiveData, plus the context and a NativeLib instance; it defines no methods of its own.
 */
package com.jalvavia.mytv.ui.login.connection;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jalvavia.base.BaseVM;
import com.jalvavia.check.NativeLib;
import com.jalvavia.tvmanager.data.Profile;
import resource.Resource;

public final class FormulaXtreamConnectionVM extends BaseVM {
    public @NonNull final MutableLiveData<String> nameInput;
    public @NonNull final MutableLiveData<String> urlInput;
    public @NonNull final MutableLiveData<String> passwordInput;
    public @NonNull final MutableLiveData<Resource<Profile>> result;
    /**
     * Each LiveData starts with no value until the form or the caller sets one.
     */
    public FormulaXtreamConnectionVM(Context context) {
        this.context=context;
        nameInput=new MutableLiveData<>();
        urlInput=new MutableLiveData<>();
        passwordInput=new MutableLiveData<>();
        result=new MutableLiveData<>();
    }
    public final Context context;
    public final NativeLib nativeLib=new NativeLib();

}
