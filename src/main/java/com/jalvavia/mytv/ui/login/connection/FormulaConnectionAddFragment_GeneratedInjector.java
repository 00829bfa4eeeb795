package com.jalvavia.mytv.ui.login.connection;

/** Injector the fragment component implements for FormulaConnectionAddFragment. */
public interface FormulaConnectionAddFragment_GeneratedInjector {
    void injectFormulaConnectionAddFragment();
}
