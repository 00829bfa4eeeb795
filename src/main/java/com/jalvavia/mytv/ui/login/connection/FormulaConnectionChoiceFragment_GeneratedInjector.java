package com.jalvavia.mytv.ui.login.connection;

/** Injector the fragment component implements for FormulaConnectionChoiceFragment. */
public interface FormulaConnectionChoiceFragment_GeneratedInjector {
    void injectFormulaConnectionChoiceFragment();
}
