package com.jalvavia.mytv.ui.login;

/**
 * The object from Hilt_FormulaXtreamLoginFragment.generatedComponent() must implement this interface.
 */
public interface FormulaXtreamLoginInjector {
    void inject(FormulaXtreamLoginFragment formulaXtreamLoginFragment);
}
