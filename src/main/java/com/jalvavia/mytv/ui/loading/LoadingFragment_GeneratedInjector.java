package com.jalvavia.mytv.ui.loading;

/** Injector the fragment component implements for LoadingFragment. */
public interface LoadingFragment_GeneratedInjector {
    void injectLoadingFragment(LoadingFragment fragment);
}
