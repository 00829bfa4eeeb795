/*
 * Injector that Hilt_SeriesPlayerFragment casts its generated component to on first attach.
 */
package com.jalvavia.mytv.ui.series.player;

public interface SeriesPlayerInjector {
    void inject(SeriesPlayerFragment fragment);
}
