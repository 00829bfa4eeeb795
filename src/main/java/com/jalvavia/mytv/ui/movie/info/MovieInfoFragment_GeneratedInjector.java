package com.jalvavia.mytv.ui.movie.info;

/** Injector the fragment component implements for MovieInfoFragment. */
public interface MovieInfoFragment_GeneratedInjector {
    void injectMovieInfoFragment(MovieInfoFragment fragment);
}
