package com.jalvavia.extension;

import android.view.View;

/** Java name some callers use for the view helpers of ViewExtensions.kt. */
public final class ViewExtensionKt {
    private ViewExtensionKt() {}

    public static void hide(View view) {
        ViewExtensionsKt.hide(view);
    }
}
