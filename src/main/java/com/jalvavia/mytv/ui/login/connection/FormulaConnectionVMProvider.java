package com.jalvavia.mytv.ui.login.connection;

import javax.inject.Provider;

public final class FormulaConnectionVMProvider implements Provider<Object> {
  @Override
  public final Object get() {
    return "com.jalvavia.mytv.ui.login.connection.FormulaConnectionVM";
  }
}
