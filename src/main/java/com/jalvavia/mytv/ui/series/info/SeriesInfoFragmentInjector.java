package com.jalvavia.mytv.ui.series.info;

/** Injector the fragment component implements for SeriesInfoFragment. */
public interface SeriesInfoFragmentInjector {
    void inject();
}
