/*
 * Provider whose get() throws a NullPointerException on every call.
 */
package com.jalvavia.mytv.ui.login.connection;

import javax.inject.Provider;

public final class FormulaConnectionVMProvider implements Provider<Object> {
  @Override
  public final Object get() {
    throw null;
  }
}
