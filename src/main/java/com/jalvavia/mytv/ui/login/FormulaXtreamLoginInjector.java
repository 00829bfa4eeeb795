package com.jalvavia.mytv.ui.login;

/**
 * The object from Hilt_FormulaXtreamLoginFragment.b() must implement this interface.
 */
public interface FormulaXtreamLoginInjector {
    void inject(FormulaXtreamLoginFragment formulaXtreamLoginFragment);
}
