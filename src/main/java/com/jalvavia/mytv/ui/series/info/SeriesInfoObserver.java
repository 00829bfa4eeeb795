/*
 * Drives the series info screen from two LiveData sources, with the mode chosen at construction.
 * Mode 0 takes the selected series: it binds the series and fetches its details with credentials
 * from the stored profile. It then restores the saved player type into SeriesVM and registers a
 * mode 1 observer on that value. Mode 1 turns each player type into the button label and the
 * navigation action that SeriesInfoClickListener later uses.
 */
package com.jalvavia.mytv.ui.series.info;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MutableLiveData;

import com.formula.homatic.general.R;
import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.extension.ViewExtensionsKt;
import com.jalvavia.mytv.databinding.SeriesInfoBinding;
import com.jalvavia.mytv.config.PlayerType;
import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.tvmanager.data.series.Series;
import com.jalvavia.xstream.viewmodel.XstreamViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import timber.log.Timber;

public final class SeriesInfoObserver implements Observer<Object> {
    public final int mode;
    public final SeriesInfoFragment fragment;

    public SeriesInfoObserver(SeriesInfoFragment seriesInfoFragment, int i) {
        this.mode = i;
        this.fragment = seriesInfoFragment;
    }

    @Override
    public final void onChanged(Object newValue) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                SeriesInfoFragment seriesInfoFragment = this.fragment;
                Series series = (Series) newValue;
                // String.valueOf turns a null poster into the text "null", so the poster field is
                // non-null after this line.
                seriesInfoFragment.poster = String.valueOf(series.poster);
                ((SeriesInfoBinding) seriesInfoFragment.binding).setSeries(series);
                XstreamViewModel xstreamViewModel = (XstreamViewModel) seriesInfoFragment.xstreamViewModel.getValue();
                String profileString = SharedPrefExtensionKt.getPrefs(seriesInfoFragment.requireContext()).getString("generalProfile", "");
                Json json = SharedPrefExtensionKt.json;
                Intrinsics.checkNotNull(profileString);
                // The stored profile JSON is read and decoded three times, once each for the
                // username, the password and the server url.
                String username = String.valueOf(((Profile) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Profile.class)),
                        profileString)).username);

                String profileString1 = SharedPrefExtensionKt.getPrefs(seriesInfoFragment.requireContext()).getString("generalProfile", "");
                Intrinsics.checkNotNull(profileString1);
                String password = String.valueOf(((Profile) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Profile.class)),
                        profileString1)).password);

                String profileString2 = SharedPrefExtensionKt.getPrefs(seriesInfoFragment.requireContext()).getString("generalProfile", "");
                Intrinsics.checkNotNull(profileString2);
                String domainName = String.valueOf(((Profile) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Profile.class)),
                        profileString2)).url);
                String seriesId = series.seriesId;
                // A null seriesId becomes 0. A non-numeric id makes parseInt throw
                // NumberFormatException.
                int id = seriesId != null ? Integer.parseInt(seriesId) : 0;

                // The flow is converted to LiveData bound to the view lifecycle, and
                // SeriesDetailObserver receives the details for this series.
                FlowLiveDataConversions.asLiveData(xstreamViewModel.service.getSeriesInfo(username, password, domainName, id))
                        .observe(seriesInfoFragment.getViewLifecycleOwner(), new SeriesDetailObserver(seriesInfoFragment, series));
                ViewExtensionsKt.show(((SeriesInfoBinding) seriesInfoFragment.binding).btnPlayerType);
                /* Restore the saved player type; if it can't be read, save ExoPlayer and use that instead */
                MutableLiveData<PlayerType> livePlayerType = seriesInfoFragment.getSeriesViewModel().playerType;
                PlayerType type;
                try {
                    // A missing key gives an empty string, which fails to decode and takes the
                    // fallback path.
                    String storedType = SharedPrefExtensionKt.getPrefs(seriesInfoFragment.requireContext()).getString("player_type", "");
                    Intrinsics.checkNotNull(storedType);
                    type = (PlayerType) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(PlayerType.class)), storedType);
                } catch (Exception e) {
                    PlayerType playerType = PlayerType.EXO_PLAYER;
                    SharedPreferences preferences = SharedPrefExtensionKt.getPrefs(seriesInfoFragment.requireContext());
                    Json fallbackJson = SharedPrefExtensionKt.json;
                    String encoded = fallbackJson.encodeToString(SerializersKt.serializer(fallbackJson.getSerializersModule(), Reflection.typeOf(PlayerType.class)), playerType);
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putString("player_type", encoded);
                    // apply() updates the in-memory preferences at once, so the read-back below
                    // already sees the value just written.
                    edit.apply();
                    String savedType = SharedPrefExtensionKt.getPrefs(seriesInfoFragment.requireContext()).getString("player_type", "");
                    Intrinsics.checkNotNull(savedType);
                    type = (PlayerType) fallbackJson.decodeFromString(SerializersKt.serializer(fallbackJson.getSerializersModule(), Reflection.typeOf(PlayerType.class)), savedType);
                }
                // The value is set before the observer is registered. LiveData hands a newly
                // registered observer the current value once the owner is active, so mode 1 runs
                // with this type.
                livePlayerType.setValue(type);
                seriesInfoFragment.getSeriesViewModel().playerType.observe(seriesInfoFragment.getViewLifecycleOwner(), new SeriesInfoObserver(seriesInfoFragment, 1));
                seriesInfoFragment.launchFavourite(series);
                return;
            default:
                SeriesInfoFragment seriesInfoFragment2 = this.fragment;
                PlayerType playerType2 = (PlayerType) newValue;
                if (Timber.treeCount() > 0) {
                    Timber.d(String.valueOf(playerType2));
                }
                ((SeriesInfoBinding) seriesInfoFragment2.binding).btnPlayerType.setText(playerType2.title);
                int seriesActionId = R.id.action_seriesInfoFragment_to_seriesPlayerFragment;
                // Ordinal 0 or 2 keeps the series player action, and ordinal 1 selects the Android
                // player action. For example, ordinal 1 becomes case 2. Any other ordinal throws
                // NoWhenBranchMatchedException.
                switch (playerType2.ordinal() + 1) {
                    case 1:
                    case 3:
                        break;
                    case 2:
                        seriesActionId = R.id.action_seriesInfoFragment_to_seriesAndroidPlayerFragment;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Read later by action 0 of SeriesInfoClickListener.
                seriesInfoFragment2.navigationActionId = seriesActionId;
                return;
        }
    }
}
