package com.jalvavia.mytv.ui.series.season;

/** Injector the fragment component implements for SeasonFragment. */
public interface SeasonFragment_GeneratedInjector {
    void injectSeasonFragment(SeasonFragment fragment);
}
