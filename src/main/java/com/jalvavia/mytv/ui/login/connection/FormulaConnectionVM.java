/*
 * Holds the connection form inputs and turns them into a Profile result. submitConnection checks
 * nameInput and then codeInput, posting an error Resource for the first one that is null or empty.
 * When both are filled, it posts a success with a FORMULA profile built from the name, the code
 * and a string produced by nativeLib. connect runs the same checks and repackages result into
 * connectionResult as a (name, code) entry or as an error carrying the same message.
 * connectionName is the same LiveData object as nameInput, so a write to either is seen through
 * both.
 */
package com.jalvavia.mytv.ui.login.connection;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.formula.homatic.general.R;
import com.jalvavia.base.BaseVM;
import com.jalvavia.check.NativeLib;
import com.jalvavia.mytv.ui.login.connection.exception.FormulaConnectionCodeException;
import com.jalvavia.mytv.ui.login.connection.exception.FormulaConnectionNameException;
import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.tvmanager.data.ProfileType;
import resource.Resource;

import java.util.AbstractMap;
import java.util.Map;

public final class FormulaConnectionVM extends BaseVM {
    public @NonNull final MutableLiveData<String> nameInput;
    public @NonNull final MutableLiveData<String> codeInput;
    public @NonNull final MutableLiveData<Resource<Profile>> result;
    /** The code login screen's names: the connection name input and the (name, code) result of connect(). */
    public @NonNull final MutableLiveData<String> connectionName;
    public @NonNull final MutableLiveData<Resource<Map.Entry<String, String>>> connectionResult = new MutableLiveData<>();
    public FormulaConnectionVM(Context context) {
        this.context=context;
        nameInput=new MutableLiveData<>();
        codeInput=new MutableLiveData<>();
        result=new MutableLiveData<>();
        connectionName=nameInput;
    }
    public final Context context;
    public final NativeLib nativeLib=new NativeLib();
    public final void submitConnection(){
        String cname= nameInput.getValue();
        // The name is checked first, so when both fields are empty only the name error is posted.
        // Its message and its exception text come from two different string resources.
        if(cname==null||cname.length()==0){
            result.setValue(Resource.Companion.error(
                    context.getString(R.string.formula_error_empty_connection_name),
                    new FormulaConnectionNameException(context.getString(R.string.error_empty_connection_name))
            ));
        }
        else {
            String ccode= codeInput.getValue();
            if(ccode==null||ccode.length()==0){
                result.setValue(Resource.Companion.error(
                        context.getString(R.string.formula_error_empty_connection_code),
                        new FormulaConnectionCodeException(context.getString(R.string.formula_error_empty_connection_code))
                ));
            }
            else {
                cname= nameInput.getValue();
                // Computed again on every successful submission by concatenating the two mxd
                // results.
                String puno=nativeLib.mxd(nativeLib.bp())+nativeLib.mxd(nativeLib.f1());
                ccode= codeInput.getValue();
                // The trailing int marks which constructor arguments take their defaults.
                Profile profile=new Profile(cname,puno,null,
                        null,null,null,ccode, ProfileType.FORMULA,null,null,30585);
               // LiveData.setValue must run on the main thread, and the value can be read back at
               // once through getValue, which connect relies on.
               result.setValue(Resource.Companion.success(profile));
            }
        }
    }

    /** Checks the inputs as submitConnection does and reports the connection's code as its TV number. */
    public final void connect(){
        submitConnection();
        // Holds the value submitConnection just set, because setValue is synchronous.
        Resource<Profile> checked=result.getValue();
        if(checked!=null&&checked.data!=null){
            // The second element is read from codeInput, which is the same value the check just
            // accepted.
            connectionResult.setValue(Resource.Companion.success(new AbstractMap.SimpleEntry<>(checked.data.name, codeInput.getValue())));
        }
        else if(checked!=null){
            // String.valueOf turns a null message into the text "null" instead of failing.
            connectionResult.setValue(Resource.Companion.error(String.valueOf(checked.message), new FormulaConnectionCodeException(String.valueOf(checked.message))));
        }
    }
}
