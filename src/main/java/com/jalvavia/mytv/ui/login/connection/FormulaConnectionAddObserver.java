/*
 * Turns each Resource<Profile> it receives into an action on the owning fragment. Ordinal 1 shows
 * the resource message as a short toast, ordinal 0 copies the received profile into a new
 * ProfileType.FORMULA profile and hands it to fragment.saveProfile, and ordinal 2 is only logged.
 */
package com.jalvavia.mytv.ui.login.connection;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.tvmanager.data.ProfileType;
import resource.Resource;
import timber.log.Timber;

public final class FormulaConnectionAddObserver implements Observer<Resource<Profile>> {
    public final FormulaConnectionAddFragment fragment;
    public FormulaConnectionAddObserver(FormulaConnectionAddFragment fragment){
       this.fragment=fragment;
   }
    @Override
    public final void onChanged(Resource<Profile> result) {
        // Status ordinals: 0 success, 1 error, 2 other states that are only logged.
        switch (result.status.ordinal()){
            case 1 ->{
                // requireContext throws if the fragment is not attached when this status arrives.
                Toast.makeText(fragment.requireContext(),result.message,Toast.LENGTH_SHORT).show();
            }
            case 0 ->{
                // Every field is read null-safely, so a status without data still saves a profile
                // whose copied fields are null; the received url fills both the second and third
                // arguments.
                Profile profile=new Profile(result.data!=null?result.data.name:null,result.data!=null? result.data.url:null,
                        result.data!=null? result.data.url:null,
                        null,
                        result.data!=null? result.data.username:null,
                        result.data!=null? result.data.password:null,
                        result.data!=null?result.data.code:null, ProfileType.FORMULA,Boolean.FALSE,null,26385);
                fragment.saveProfile(profile);
            }
            case 2 -> {
                // The guard skips building the string when no Timber tree is planted.
                if(Timber.treeCount()>0){
                    Timber.d(String.valueOf(result));
                }
            }
        }
    }
}
