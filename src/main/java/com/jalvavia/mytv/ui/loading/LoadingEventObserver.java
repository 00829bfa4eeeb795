/*
 * Routes observed values to per-screen handlers. Each instance pairs an integer selector with a
 * target object, and onChanged casts both the incoming value and the target by that selector
 * before acting. The login-result branch reads the stored profile JSON from shared preferences,
 * sets its login flag (and on success its credentials), saves it back and navigates. The other
 * branches toggle or relabel a fragment's views, forward to a fragment's static handler or view
 * model, or set a text view's text. Every branch casts without checking, so selector and target
 * must agree.
 */
package com.jalvavia.mytv.ui.loading;

import android.content.SharedPreferences;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.formula.homatic.general.R;
import com.google.android.material.snackbar.Snackbar;
import com.jalvavia.extension.NavigationExtensionsKt;
import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.extension.StringExtensionsKt;
import com.jalvavia.extension.ViewExtensionsKt;
import com.jalvavia.mytv.databinding.BaseChoiceBinding;
import com.jalvavia.mytv.databinding.SeriesInfoBinding;
import com.jalvavia.mytv.ui.login.FormulaXtreamLoginFragment;
import com.jalvavia.mytv.ui.login.connection.BaseChoiceFragment;
import com.jalvavia.mytv.ui.movie.player.MovieAndroidPlayerFragment;
import com.jalvavia.mytv.ui.movie.player.MoviePlayerFragment;
import com.jalvavia.mytv.ui.series.info.SeriesInfoFragment;
import com.jalvavia.mytv.ui.series.player.BaseSeriesPlayerFragment;
import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.tvmanager.data.movie.Movie;
import com.jalvavia.tvmanager.data.series.Series;
import com.jalvavia.tvmanager.data.series.SeriesWatchHistory;
import com.jalvavia.xstream.api.model.auth.Auth;
import com.jalvavia.xstream.api.model.auth.UserInfo;

import java.util.Objects;

import format.TextFormatter;
import resource.Resource;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import timber.log.Timber;

/**
 * Observer shared by several fragments; {@code type} selects which handler runs for {@code target}.
 */
public final class LoadingEventObserver implements Observer {

    /**
     * Picks the branch in onChanged: 0 through 6 each select a specific fragment handler, and any
     * other value falls to the text-view branch.
     */
    public final int type;
    /**
     * Receiver of the update. Its runtime class must match the cast made by the branch that type
     * selects, otherwise onChanged throws ClassCastException.
     */
    public final Object target;

    /**
     * The class of the incoming value also depends on type: a Resource for 0 and 1, a Profile for
     * 2, a Movie for 3 and 4, a SeriesWatchHistory for 5, a Series for 6 and a String otherwise.
     */
    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                Fragment fragment = (DirectLoadingFragment) target;
                Resource resource = (Resource) value;
                // Ordinal 0 carries login data, which is checked below. Ordinal 1 logs the message
                // and then takes the failure path after the if-block. Ordinal 2 only writes a
                // debug line when a Timber tree is planted. Any other ordinal returns without
                // doing anything.
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2 || Timber.treeCount() <= 0) {
                            return;
                        }
                        Timber.d("loading profile");
                        return;
                    }
                    Timber.e(resource.message);
                } else {
                    Auth auth = (Auth) resource.data;
                    UserInfo userInfo;
                    Integer authStatus;
                    // An auth value of 0 means the portal rejected the login.
                    boolean rejected = true;
                    // The flag stays true only when the auth object, its user info and its status
                    // are all present and the status equals 0. A missing auth or user info, a null
                    // status or any non-zero status counts as accepted.
                    if (auth == null || (userInfo = auth.userInfo) == null || (authStatus = userInfo.auth) == null
                            || authStatus.intValue() != 0) {
                        rejected = false;
                    }
                    if (!rejected) {
                        // The saved general profile is decoded from JSON, changed, then written
                        // back under the same key.
                        String string = SharedPrefExtensionKt.preferences(fragment.requireContext()).getString("generalProfile", "");
                        Json json = SharedPrefExtensionKt.json;
                        Objects.requireNonNull(string);
                        Profile profile = (Profile) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Profile.class)),
                                string);
                        Auth passwordAuth = (Auth) resource.data;
                        UserInfo passwordInfo;
                        String password;
                        if (passwordAuth != null && (passwordInfo = passwordAuth.userInfo) != null) {
                            password = passwordInfo.password;
                        } else {
                            password = null;
                        }
                        // String.valueOf turns a missing password into the four-letter text null,
                        // and that text is what gets encoded and stored. The username below is
                        // handled the same way.
                        String encodedPassword = StringExtensionsKt.encode(String.valueOf(password));
                        Auth usernameAuth = (Auth) resource.data;
                        UserInfo usernameInfo;
                        String username;
                        if (usernameAuth != null && (usernameInfo = usernameAuth.userInfo) != null) {
                            username = usernameInfo.username;
                        } else {
                            username = null;
                        }
                        // Passes the stored profile, the encoded username and the encoded password
                        // to the generated copy helper, which builds the profile that gets saved.
                        Profile updatedProfile = Profile.copy$default(profile, null, null, null,
                                StringExtensionsKt.encode(String.valueOf(username)), encodedPassword, null, null, 31999);
                        // The flag is set on the copy before it is serialized, so the saved JSON
                        // records the success.
                        updatedProfile.loginSucceeded = Boolean.TRUE;
                        TextFormatter.putString(SharedPrefExtensionKt.preferences(fragment.requireContext()), "generalProfile",
                                json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Profile.class)),
                                        updatedProfile));
                        // Returning here keeps the success path from reaching the failure handling
                        // below.
                        NavigationExtensionsKt.navigate(fragment, R.id.action_directLoadingFragment_to_tvFragment, null);
                        return;
                    }
                }
                // Reached on ordinal 1 and on a rejected login. The stored profile is marked
                // failed and saved with apply, then a snackbar is shown and the user is sent to
                // the login screen.
                String string = SharedPrefExtensionKt.preferences(fragment.requireContext()).getString("generalProfile", "");
                Json json = SharedPrefExtensionKt.json;
                Objects.requireNonNull(string);
                Profile profile = (Profile) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Profile.class)), string);
                profile.loginSucceeded = Boolean.FALSE;
                SharedPreferences preferences = SharedPrefExtensionKt.preferences(fragment.requireContext());
                String encodedProfile = json.encodeToString(SerializersKt.serializer(json.getSerializersModule(),
                        Reflection.typeOf(Profile.class)), profile);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("generalProfile", encodedProfile);
                editor.apply();
                // requireView throws IllegalStateException if the fragment has no view when this
                // runs.
                Snackbar.make(fragment.requireView(), "Your portal can't login! Please check your portal's info", Snackbar.LENGTH_LONG).show();
                NavigationExtensionsKt.navigate(fragment, R.id.action_directLoadingFragment_to_loginFragment, null);
                return;
            }
            case 1:
                FormulaXtreamLoginFragment.onLoginResource((FormulaXtreamLoginFragment) target, (Resource) value);
                return;
            case 2: {
                BaseChoiceFragment fragment = (BaseChoiceFragment) target;
                Profile profile = (Profile) value;
                if (Timber.treeCount() > 0) {
                    Timber.d("FUCK " + profile);
                }
                // The profile is stored on the fragment before the view is toggled, so a null
                // choiceVisible throws only after that assignment has happened.
                fragment.profile = profile;
                Boolean choiceVisible = profile.choiceVisible;
                Objects.requireNonNull(choiceVisible);
                if (choiceVisible) {
                    // The binding must be a non-null BaseChoiceBinding here, or the cast or
                    // requireNonNull throws.
                    ViewDataBinding binding = fragment.binding;
                    Objects.requireNonNull(binding);
                    ViewExtensionsKt.show(((BaseChoiceBinding) binding).choiceView);
                } else {
                    ViewDataBinding binding = fragment.binding;
                    Objects.requireNonNull(binding);
                    ViewExtensionsKt.hide(((BaseChoiceBinding) binding).choiceView);
                }
                return;
            }
            case 3:
                MovieAndroidPlayerFragment.onMovieObserved((MovieAndroidPlayerFragment) target, (Movie) value);
                return;
            case 4:
                MoviePlayerFragment.onMovieUpdated((MoviePlayerFragment) target, (Movie) value);
                return;
            case 5: {
                SeriesInfoFragment fragment = (SeriesInfoFragment) target;
                SeriesWatchHistory history = (SeriesWatchHistory) value;
                // A saved position above 10000 shows the resume label and the resume view. For
                // example, 15000 resumes, while a null position, 10000 or any lower value falls
                // through to play from start.
                if (history == null) {
                    fragment.showPlayFromStart();
                } else {
                    Long position = history.position;
                    if (position != null) {
                        if (position > 10000L) {
                            ViewDataBinding binding = fragment.binding;
                            Objects.requireNonNull(binding);
                            ((SeriesInfoBinding) binding).playText.setText(fragment.getString(R.string.play_resume) + " ");
                            ViewDataBinding resumeBinding = fragment.binding;
                            Objects.requireNonNull(resumeBinding);
                            ViewExtensionsKt.show(((SeriesInfoBinding) resumeBinding).resumeView);
                            return;
                        }
                    }
                    fragment.showPlayFromStart();
                }
                return;
            }
            case 6: {
                BaseSeriesPlayerFragment fragment = (BaseSeriesPlayerFragment) target;
                Series series = (Series) value;
                // The fragment's view model receives the observed series; nothing else on the
                // fragment changes here.
                fragment.getSeriesViewModel().updateSeries(series);
                return;
            }
            default:
                ((AppCompatTextView) target).setText((String) value);
                return;
        }
    }

    /**
     * Stores the pairing without checks; a mismatch between type and target only surfaces when the
     * first value arrives.
     */
    public LoadingEventObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
