/*
 * Acts as the dependency component of one fragment: each injector interface it implements ends in
 * injectFields, which walks the target's class chain and sets every @Inject field to the instance
 * that app.container returns for the field's declared type. The no-argument injectors fill the
 * fragment given to the constructor, while those that take a fragment fill their argument, which
 * may be a different object. View-model factories are not built here but taken from the
 * AppComponent, so every call depends on the shared app.
 */
package com.jalvavia.mytv.di;

import androidx.fragment.app.Fragment;

import com.jalvavia.mytv.ui.loading.LoadingFragment;
import com.jalvavia.mytv.ui.loading.LoadingFragment_GeneratedInjector;
import com.jalvavia.mytv.ui.login.CodeLoginFragment;
import com.jalvavia.mytv.ui.login.CodeLoginInjector;
import com.jalvavia.mytv.ui.login.FormulaXtreamLoginFragment;
import com.jalvavia.mytv.ui.login.FormulaXtreamLoginInjector;
import com.jalvavia.mytv.ui.login.LoginFragment;
import com.jalvavia.mytv.ui.login.LoginInjector;
import com.jalvavia.mytv.ui.login.connection.FormulaConnectionAddFragment_GeneratedInjector;
import com.jalvavia.mytv.ui.login.connection.FormulaConnectionChoiceFragment_GeneratedInjector;
import com.jalvavia.mytv.ui.menu.MainMenuFragment;
import com.jalvavia.mytv.ui.menu.MainMenuFragment_GeneratedInjector;
import com.jalvavia.mytv.ui.movie.info.MovieInfoFragment;
import com.jalvavia.mytv.ui.movie.info.MovieInfoFragment_GeneratedInjector;
import com.jalvavia.mytv.ui.movie.player.MovieAndroidPlayerFragment;
import com.jalvavia.mytv.ui.movie.player.MovieAndroidPlayerFragment_GeneratedInjector;
import com.jalvavia.mytv.ui.movie.player.MoviePlayerChoiceFragment_GeneratedInjector;
import com.jalvavia.mytv.ui.movie.player.MoviePlayerFragment;
import com.jalvavia.mytv.ui.movie.player.MoviePlayerFragment_GeneratedInjector;
import com.jalvavia.mytv.ui.movie.search.MovieSearchFragmentInjector;
import com.jalvavia.mytv.ui.series.SeriesReadyListener;
import com.jalvavia.mytv.ui.series.info.SeriesInfoFragmentInjector;
import com.jalvavia.mytv.ui.series.player.SeriesAndroidPlayerFragment;
import com.jalvavia.mytv.ui.series.player.SeriesAndroidPlayerInjector;
import com.jalvavia.mytv.ui.series.player.SeriesPlayerFragment;
import com.jalvavia.mytv.ui.series.player.SeriesPlayerInjector;
import com.jalvavia.mytv.ui.series.player.SeriesVlcPlayerInjector;
import com.jalvavia.mytv.ui.series.season.SeasonFragment;
import com.jalvavia.mytv.ui.series.season.SeasonFragment_GeneratedInjector;
import com.jalvavia.mytv.ui.settings.hidecategory.MovieCategoryHideListFragment;
import com.jalvavia.mytv.ui.settings.hidecategory.MovieCategoryHideListFragment_GeneratedInjector;

import java.lang.reflect.Field;

import javax.inject.Inject;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import injection.BaseWebFragment_GeneratedInjector;

/**
 * The component of one fragment: every injector sets the fragment's @Inject fields from the app
 * container, and its view models come from the app component.
 */
public final class FragmentInjector implements FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
        LoginInjector, CodeLoginInjector, FormulaXtreamLoginInjector, BaseWebFragment_GeneratedInjector,
        FormulaConnectionAddFragment_GeneratedInjector, FormulaConnectionChoiceFragment_GeneratedInjector,
        LoadingFragment_GeneratedInjector, MainMenuFragment_GeneratedInjector, MovieInfoFragment_GeneratedInjector,
        MovieSearchFragmentInjector, MoviePlayerFragment_GeneratedInjector, MoviePlayerChoiceFragment_GeneratedInjector,
        MovieAndroidPlayerFragment_GeneratedInjector, SeriesReadyListener, SeriesInfoFragmentInjector,
        SeasonFragment_GeneratedInjector, SeriesPlayerInjector, SeriesAndroidPlayerInjector, SeriesVlcPlayerInjector,
        MovieCategoryHideListFragment_GeneratedInjector {
    /**
     * Source of both the field values and the view-model factory, shared by all injectors of this
     * instance.
     */
    public final AppComponent app;
    /**
     * Target of the no-argument injectors; the injectors that take a fragment ignore it.
     */
    public final Fragment fragment;

    public FragmentInjector(AppComponent app, Fragment fragment) {
        this.app = app;
        this.fragment = fragment;
    }

    /** Sets every @Inject field declared along the object's class chain. */
    public void injectFields(Object target) {
        // Starts at the runtime class and climbs, so subclass fields are set before inherited
        // ones; the loop stops before Fragment itself, leaving Fragment's own fields and its
        // supertypes untouched, and stops at null for a target that is not a Fragment.
        for (Class<?> type = target.getClass(); type != null && type != Fragment.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Only annotated fields are touched; all others keep whatever value they had.
                if (!field.isAnnotationPresent(Inject.class)) continue;
                try {
                    // Private fields need this before set can write them.
                    field.setAccessible(true);
                    // Lookup is by the raw field type, so generic type arguments play no part and
                    // two fields of one type get what the container returns for that type.
                    field.set(target, app.container.get(field.getType()));
                } catch (IllegalAccessException e) {
                    // Rethrown unchecked with the field's description, so the failure propagates
                    // out of the injector call instead of leaving the field unset.
                    throw new IllegalStateException("Cannot inject " + field, e);
                }
            }
        }
    }

    /**
     * Delegates so this fragment's view models come from the same factory the app component uses.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return app.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject() {
        // Same class-chain walk as the typed injectors, on the constructor's fragment.
        injectFields(fragment);
    }

    @Override
    public void onSeriesReady() {
        // Though named as a listener callback, it only re-runs injection on the constructor's
        // fragment, so its fields are set again from the container each time it fires.
        injectFields(fragment);
    }

    @Override
    public void injectBaseWebFragment() {
        injectFields(fragment);
    }

    @Override
    public void injectFormulaConnectionAddFragment() {
        injectFields(fragment);
    }

    @Override
    public void injectFormulaConnectionChoiceFragment() {
        injectFields(fragment);
    }

    @Override
    public void injectMoviePlayerChoiceFragment() {
        injectFields(fragment);
    }

    @Override
    public void inject(LoginFragment f) {
        // Fills the passed fragment, not the fragment field.
        injectFields(f);
    }

    @Override
    public void inject(CodeLoginFragment f) {
        injectFields(f);
    }

    @Override
    public void inject(FormulaXtreamLoginFragment f) {
        injectFields(f);
    }

    @Override
    public void inject(SeriesPlayerFragment f) {
        injectFields(f);
    }

    @Override
    public void inject(SeriesAndroidPlayerFragment f) {
        injectFields(f);
    }

    @Override
    public void injectLoadingFragment(LoadingFragment f) {
        injectFields(f);
    }

    @Override
    public void injectMainMenuFragment(MainMenuFragment f) {
        injectFields(f);
    }

    @Override
    public void injectMovieInfoFragment(MovieInfoFragment f) {
        injectFields(f);
    }

    @Override
    public void injectMoviePlayerFragment(MoviePlayerFragment f) {
        injectFields(f);
    }

    @Override
    public void injectMovieAndroidPlayerFragment(MovieAndroidPlayerFragment f) {
        injectFields(f);
    }

    @Override
    public void injectSeasonFragment(SeasonFragment f) {
        injectFields(f);
    }

    @Override
    public void injectMovieCategoryHideListFragment(MovieCategoryHideListFragment f) {
        injectFields(f);
    }
}
