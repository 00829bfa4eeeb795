/*
 * Declares one hook, onReady, which is handed the LoadingFragment concerned.
 */
package com.jalvavia.mytv.ui.loading;

public interface LoadingFragmentCallback {
    public void onReady(LoadingFragment fragment);
}
