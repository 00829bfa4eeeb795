/*
 * Injector whose inject takes no target; the VLC fragment base calls it once.
 */
package com.jalvavia.mytv.ui.series.player;

public interface SeriesVlcPlayerInjector {
    void inject();
}
