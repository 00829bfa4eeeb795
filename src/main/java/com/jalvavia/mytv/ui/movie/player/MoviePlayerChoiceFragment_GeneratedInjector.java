package com.jalvavia.mytv.ui.movie.player;

/** Injector the fragment component implements for MoviePlayerChoiceFragment. */
public interface MoviePlayerChoiceFragment_GeneratedInjector {
    void injectMoviePlayerChoiceFragment();
}
