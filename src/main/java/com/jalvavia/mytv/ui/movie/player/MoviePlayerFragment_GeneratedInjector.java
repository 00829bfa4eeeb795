package com.jalvavia.mytv.ui.movie.player;

/** Injector the fragment component implements for MoviePlayerFragment. */
public interface MoviePlayerFragment_GeneratedInjector {
    void injectMoviePlayerFragment(MoviePlayerFragment fragment);
}
