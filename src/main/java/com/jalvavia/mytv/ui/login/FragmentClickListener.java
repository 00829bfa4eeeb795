/*
 * Handles a click on the login screen by branching on kind: 0 opens the fragment's add
 * destination, and any other value hands the click to the fragment's own action handler.
 */
package com.jalvavia.mytv.ui.login;

import android.view.View;

import com.jalvavia.extension.NavigationExtensionsKt;

/** Click handler for the login screen; {@code kind} selects the action. */
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; only 0 is distinguished, so 1, 2 or -1 all take the default branch.
     */
    public final int kind;
    public final BaseLoginFragment fragment;

    public FragmentClickListener(BaseLoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    BaseLoginFragment loginFragment = this.fragment;
                    int index = BaseLoginFragment.DEFAULT_ID;
                    // Null arguments mean the add destination opens with no bundle.
                    NavigationExtensionsKt.navigate(loginFragment, loginFragment.getAddActionId(), null);
                    return;
                }
            default:
                {
                    BaseLoginFragment loginFragment = this.fragment;
                    int index = BaseLoginFragment.DEFAULT_ID;
                    loginFragment.onActionClicked();
                    return;
                }
        }
    }
}
