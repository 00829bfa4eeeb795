/*
 * Turns a grid item tap into a selection plus navigation: the tapped position is looked up in the
 * owner's grid adapter, the item is stored in the owner's view model, and then the fragment
 * navigates on. Kind 0 treats the owner as a login fragment choosing a profile; every other kind
 * treats it as a series search fragment choosing a series. The adapter must be set before a tap
 * arrives, or the lookup throws.
 */
package com.jalvavia.mytv.ui.login;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.formula.homatic.general.R;
import com.jalvavia.base.BaseGridAdapter;
import com.jalvavia.extension.NavigationExtensionsKt;
import com.jalvavia.mytv.ui.series.search.SeriesSearchFragment;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.tvmanager.data.series.Series;
import kotlin.jvm.internal.Intrinsics;

/** Grid item click handler; {@code kind} selects the owning fragment. */
public final class FragmentItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    /**
     * Cast to BaseLoginFragment or SeriesSearchFragment depending on kind, so a mismatched pair
     * throws ClassCastException on the first tap.
     */
    public final Fragment fragment;

    public FragmentItemClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                {
                    BaseLoginFragment loginFragment = (BaseLoginFragment) this.fragment;
                    BaseGridAdapter profileAdapter = loginFragment.profileAdapter;
                    if (profileAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("profileAdapter");
                        throw null;
                    }
                    // The grid position is used directly as the adapter index; FragmentObserver
                    // attaches this same adapter to profileGrid.
                    Profile profile = (Profile) profileAdapter.getItem(position);
                    // The selection is written before navigate is called, so it is already set
                    // when the choice action starts.
                    loginFragment.loginViewModel().selectedProfile.setValue(profile);
                    NavigationExtensionsKt.navigate(loginFragment, loginFragment.getChoiceActionId(), null);
                    return;
                }
            default:
                {
                    SeriesSearchFragment seriesSearchFragment = (SeriesSearchFragment) this.fragment;
                    int index = SeriesSearchFragment.DEFAULT_ID;
                    BaseGridAdapter seriesAdapter = seriesSearchFragment.seriesAdapter;
                    if (seriesAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seriesAdapter");
                        throw null;
                    }
                    Series series = (Series) seriesAdapter.getItem(position);
                    ((SeriesVM) seriesSearchFragment.seriesViewModel.getValue()).selectedSeries.setValue(series);
                    // For series the destination is the fixed series info action, not an id taken
                    // from the fragment.
                    NavigationExtensionsKt.navigate(seriesSearchFragment, R.id.action_seriesSearchFragment_to_seriesInfoFragment, null);
                    return;
                }
        }
    }
}
