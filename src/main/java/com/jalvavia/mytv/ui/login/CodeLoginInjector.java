package com.jalvavia.mytv.ui.login;

/** Injector the fragment component implements for CodeLoginFragment. */
public interface CodeLoginInjector {
    void inject(CodeLoginFragment fragment);
}
