/*
 * One LiveData observer class shared by login, code login, movie, movie info, series and TV
 * fragments; kind picks which type owner is cast to and how the emitted value is read. Lists of
 * profiles, movies or series build or refresh an adapter on the owner's binding, a Resource from
 * code login is saved, toasted or logged, a count becomes header text, and movie or flag changes
 * are forwarded to static helpers. Each branch casts both owner and value, so kind, owner and the
 * observed LiveData must match.
 */
package com.jalvavia.mytv.ui.login;

import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavia.base.BaseFragment;
import com.jalvavia.base.BaseListAdapter;
import com.jalvavia.extension.ViewExtensionsKt;
import com.jalvavia.mytv.databinding.FragmentLoginBinding;
import com.jalvavia.mytv.databinding.FragmentMovieBinding;
import com.jalvavia.mytv.databinding.FragmentSeriesBinding;
import com.jalvavia.mytv.ui.movie.BaseMovieFragment;
import com.jalvavia.mytv.ui.movie.MovieFragment;
import com.jalvavia.mytv.ui.movie.info.MovieInfoFragment;
import com.jalvavia.mytv.ui.series.BaseSeriesFragment;
import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment;
import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.tvmanager.data.ProfileType;
import com.jalvavia.tvmanager.data.movie.Movie;

import java.util.List;

import profile.HorizontalProfileAdapter;
import profile.ProfileAdapter;
import resource.Resource;
import series.SeriesAdapter;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/** Shared observer; {@code kind} selects the owning fragment and how the value is handled. */
public final class FragmentObserver implements Observer<Object> {
    /**
     * 0 profiles, 1 code login resource, 2 movie list, 3 movie count, 4 playing movie, 5 series
     * list; any other value is the TV flag branch.
     */
    public final int kind;
    /**
     * Cast on every emission without a type check, so it must match kind.
     */
    public final Fragment owner;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                {
                    BaseLoginFragment loginFragment = (BaseLoginFragment) this.owner;
                    List profilesList = (List) value;
                    int index = BaseLoginFragment.DEFAULT_ID;
                    // Branches on the list view type's ordinal: 0 hides the grid and fills the
                    // horizontal recycler, 1 hides the recycler and fills the grid, and any other
                    // ordinal changes nothing.
                    int ordinal = loginFragment.getListViewType().ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            ViewDataBinding binding = loginFragment.binding;
                            // checkNotNull throws if the view binding has already been released
                            // when the list arrives.
                            Intrinsics.checkNotNull(binding);
                            ViewExtensionsKt.gone(((FragmentLoginBinding) binding).profileRecycler);
                            // A new ProfileAdapter is built on every emission, so the grid's
                            // previous adapter is replaced rather than updated.
                            loginFragment.profileAdapter = new ProfileAdapter(loginFragment.requireContext(), profilesList);
                            binding = loginFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            GridView profileGrid = ((FragmentLoginBinding) binding).profileGrid;
                            ProfileAdapter profileAdapter = loginFragment.profileAdapter;
                            if (profileAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("profileAdapter");
                                throw null;
                            }
                            profileGrid.setAdapter(profileAdapter);
                            binding = loginFragment.binding;
                            // Taps on the grid go to FragmentItemClickListener kind 0, which reads
                            // from the profileAdapter just stored.
                            Intrinsics.checkNotNull(binding);
                            ((FragmentLoginBinding) binding).profileGrid.setOnItemClickListener(new FragmentItemClickListener(0, loginFragment));
                        }
                    } else {
                        ViewDataBinding binding = loginFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ViewExtensionsKt.gone(((FragmentLoginBinding) binding).profileGrid);
                        HorizontalProfileAdapter newAdapter = new HorizontalProfileAdapter();
                        // The recycler path uses the fragment's profile click callback, whereas
                        // the grid path relies on an item click listener.
                        newAdapter.onProfileClick = loginFragment.getProfileClick();
                        loginFragment.horizontalProfileAdapter = newAdapter;
                        binding = loginFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        RecyclerView recyclerView = ((FragmentLoginBinding) binding).profileRecycler;
                        HorizontalProfileAdapter horizontalProfileAdapter = loginFragment.horizontalProfileAdapter;
                        if (horizontalProfileAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("horizontalProfileAdapter");
                            throw null;
                        }
                        recyclerView.setAdapter(horizontalProfileAdapter);
                        BaseListAdapter listAdapter = loginFragment.horizontalProfileAdapter;
                        if (listAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("horizontalProfileAdapter");
                            throw null;
                        }
                        // The recycler adapter receives the list through setItems after being
                        // attached, while the grid adapter takes it in its constructor.
                        listAdapter.setItems(profilesList);
                    }
                    return;
                }
            case 1:
                {
                    CodeLoginFragment codeLoginFragment = (CodeLoginFragment) this.owner;
                    Resource resource = (Resource) value;
                    int index = CodeLoginFragment.DEFAULT_CODE;
                    // Relies on Resource status order. Ordinal 0 saves a profile, 1 shows the
                    // message as a toast, 2 passes the resource text to Timber.d only when
                    // Timber.treeCount() is positive, and others do nothing.
                    int ordinal = resource.status.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2 && Timber.treeCount() > 0) {
                                Timber.d(String.valueOf(resource));
                            }
                        } else {
                            Toast.makeText(codeLoginFragment.requireContext(), resource.message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // The type is set to FORMULA here rather than read from the resource data.
                        ProfileType type = ProfileType.FORMULA;
                        Profile data = (Profile) resource.data;
                        // Each field falls back to null when the resource carries no data, so a
                        // success without data still saves a profile of nulls.
                        String name = data != null ? data.name : null;
                        String url = data != null ? data.url : null;
                        // url and urlCopy both read data.url, so the second and third constructor
                        // arguments are always equal.
                        String urlCopy = data != null ? data.url : null;
                        String username = data != null ? data.username : null;
                        String password = data != null ? data.password : null;
                        String token = data != null ? data.token : null;
                        Profile profile = new Profile(name, urlCopy, url, null, username, password, token, type, Boolean.TRUE, null, 26385);
                        codeLoginFragment.saveConnectionProfile(profile);
                    }
                    return;
                }
            case 2:
                {
                    BaseMovieFragment movieFragment = (BaseMovieFragment) this.owner;
                    List movies = (List) value;
                    // An empty list does nothing. A non-empty one calls setupMovieAdapter when
                    // movieAdapter is null or movieList has no adapter, and otherwise only
                    // notifies the existing adapter. For example, a first emission of 3 movies
                    // with no adapter sets one up, and a later emission of 5 just refreshes it.
                    if (movieFragment.movieAdapter != null || movies.isEmpty()) {
                        if (((FragmentMovieBinding) movieFragment.binding).movieList.getAdapter() != null || movies.isEmpty()) {
                            if (!movies.isEmpty()) {
                                movieFragment.getMovieAdapter().notifyDataSetChanged();
                            }
                            return;
                        }
                    }
                    movieFragment.setupMovieAdapter(movies);
                    return;
                }
            case 3:
                {
                    // Only the header count text changes; the binding is read without a null
                    // check.
                    BaseFragment movieFragment = (MovieFragment) this.owner;
                    Integer count = (Integer) value;
                    int index = MovieFragment.DEFAULT_ID;
                    TextView countView;
                    String text;
                    // For example 12 gives "(12 movies)", while 0 or a negative count clears the
                    // text.
                    if (count.intValue() > 0) {
                        countView = ((FragmentMovieBinding) movieFragment.binding).header.countText;
                        text = "(" + count + " movies)";
                    } else {
                        countView = ((FragmentMovieBinding) movieFragment.binding).header.countText;
                        text = "";
                    }
                    countView.setText(text);
                    return;
                }
            case 4:
                // The value is cast to Movie and all the work is left to the static helper.
                MovieInfoFragment.launchPlayingMovieObservers((MovieInfoFragment) this.owner, (Movie) value);
                return;
            case 5:
                {
                    BaseSeriesFragment seriesFragment = (BaseSeriesFragment) this.owner;
                    List seriesList = (List) value;
                    SeriesAdapter adapter;
                    // Same rule as the movie branch: an empty list does nothing; a non-empty one
                    // builds a new SeriesAdapter when none exists or the grid has none, and
                    // otherwise refreshes the current adapter.
                    if (seriesFragment.seriesAdapter == null && !seriesList.isEmpty()) {
                        adapter = new SeriesAdapter(seriesFragment.requireContext(), seriesList);
                    } else {
                        if (((FragmentSeriesBinding) seriesFragment.binding).seriesGrid.getAdapter() != null || seriesList.isEmpty()) {
                            if (!seriesList.isEmpty()) {
                                BaseAdapter currentAdapter = seriesFragment.seriesAdapter;
                                if (currentAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("seriesAdapter");
                                    throw null;
                                }
                                currentAdapter.notifyDataSetChanged();
                                return;
                            }
                            return;
                        }
                        adapter = new SeriesAdapter(seriesFragment.requireContext(), seriesList);
                    }
                    // On the new-adapter path the adapter is stored, attached to seriesGrid,
                    // notified, and then onSeriesAdapterReady is called, which the refresh path
                    // never reaches.
                    seriesFragment.seriesAdapter = adapter;
                    GridView seriesGrid = ((FragmentSeriesBinding) seriesFragment.binding).seriesGrid;
                    SeriesAdapter seriesAdapter = seriesFragment.seriesAdapter;
                    if (seriesAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seriesAdapter");
                        throw null;
                    }
                    seriesGrid.setAdapter(seriesAdapter);
                    BaseAdapter baseAdapter = seriesFragment.seriesAdapter;
                    if (baseAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seriesAdapter");
                        throw null;
                    }
                    baseAdapter.notifyDataSetChanged();
                    seriesFragment.onSeriesAdapterReady();
                    return;
                }
            default:
                {
                    BaseSagaTvFragment tvFragment = (BaseSagaTvFragment) this.owner;
                    Boolean flag = (Boolean) value;
                    // The value is cast to Boolean, which throws for other types, and the fragment
                    // is told through the static onFlagChanged helper.
                    BaseSagaTvFragment.onFlagChanged(tvFragment);
                    return;
                }
        }
    }

    /**
     * Pairs kind with its owner; nothing is checked until the first emission.
     */
    public FragmentObserver(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
