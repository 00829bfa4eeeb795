/*
 * Callback that Hilt_SeriesFragment invokes once, on the fragment's first attach.
 */
package com.jalvavia.mytv.ui.series;

public interface SeriesReadyListener {
    void onSeriesReady();
}
