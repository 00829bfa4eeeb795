/*
 * Holds the default profile listing, GRID, as a static Java field.
 */
package com.jalvavia.mytv.ui.login

class LoginDefaults {
    companion object {
        @JvmField
        val DEFAULT_LIST_VIEW_TYPE = ListViewType.GRID
    }
}
