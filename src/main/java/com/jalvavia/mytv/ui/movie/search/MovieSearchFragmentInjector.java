package com.jalvavia.mytv.ui.movie.search;

/** Injector the fragment component implements for MovieSearchFragment. */
public interface MovieSearchFragmentInjector {
    void inject();
}
