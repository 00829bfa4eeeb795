/*
 * A flow collector that, for each emitted value of any type, navigates the loading fragment to the
 * TV screen.
 */
package com.jalvavia.mytv.ui.loading

import com.formula.homatic.general.R
import com.jalvavia.extension.navigate
import kotlinx.coroutines.flow.FlowCollector

class NavigateToTvCollector<T>(private val fragment: LoadingFragment) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    fragment.navigate(R.id.action_loadingFragment_to_tvFragment)
  }
}
