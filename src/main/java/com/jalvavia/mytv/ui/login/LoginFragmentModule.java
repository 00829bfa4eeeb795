/*
 * Declares an empty final class with no members.
 */
package com.jalvavia.mytv.ui.login;

public final class LoginFragmentModule {
}
