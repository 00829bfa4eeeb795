package com.jalvavia.mytv.ui.menu;

/** Injector the fragment component implements for MainMenuFragment. */
public interface MainMenuFragment_GeneratedInjector {
    void injectMainMenuFragment(MainMenuFragment fragment);
}
