package com.jalvavia.mytv.ui.movie.player;

/** Injector the fragment component implements for MovieAndroidPlayerFragment. */
public interface MovieAndroidPlayerFragment_GeneratedInjector {
    void injectMovieAndroidPlayerFragment(MovieAndroidPlayerFragment fragment);
}
