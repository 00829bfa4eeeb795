/*
 * Supplies the fully qualified name of FormulaXtreamConnectionVM as a plain string from get(); the
 * nested holder only creates and discards one instance when it loads.
 */
package com.jalvavia.mytv.ui.login.connection;

import javax.inject.Provider;

public final class FormulaXtreamConnectionVMProvider implements Provider<Object> {
  // Key under which the view model is registered.
  @Override
  public final Object get() {
    return "com.jalvavia.mytv.ui.login.connection.FormulaXtreamConnectionVM";
  }

  public static final class InstanceHolder {
    static {
      new FormulaXtreamConnectionVMProvider();
    }

    /**
     * Private, so the holder is never instantiated.
     */
    private InstanceHolder() {
    }
  }
}
