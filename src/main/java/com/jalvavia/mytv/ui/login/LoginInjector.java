package com.jalvavia.mytv.ui.login;

/**
 * Hilt_LoginFragment casts its generatedComponent() result to this type.
 */
public interface LoginInjector {
    void inject(LoginFragment loginFragment);
}
