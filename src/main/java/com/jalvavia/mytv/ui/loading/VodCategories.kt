/*
 * Requests VOD categories using the fragment's current url, username and password.
 */
package com.jalvavia.mytv.ui.loading

import resource.Resource

internal fun LoadingFragment.vodCategories(resource: Resource<*>) =
  xstreamVmOf(this).getCategories(url, username, password, "get_vod_categories")
