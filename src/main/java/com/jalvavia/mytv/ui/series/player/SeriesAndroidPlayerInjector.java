/*
 * Injector that Hilt_SeriesAndroidPlayerFragment casts its generated component to for first-attach
 * injection.
 */
package com.jalvavia.mytv.ui.series.player;

public interface SeriesAndroidPlayerInjector {
    void inject(SeriesAndroidPlayerFragment fragment);
}
