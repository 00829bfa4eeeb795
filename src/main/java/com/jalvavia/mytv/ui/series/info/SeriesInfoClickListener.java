/*
 * Click handler for the series info screen whose action code picks the destination. Code 0
 * navigates with the fragment's current navigationActionId and the poster in a bundle. Any other
 * code opens the player choice screen.
 */
package com.jalvavia.mytv.ui.series.info;

import android.view.View;

import com.formula.homatic.general.R;
import com.jalvavia.extension.NavigationExtensionsKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesInfoClickListener implements View.OnClickListener {
    public final SeriesInfoFragment fragment;
    public final int action;

    public SeriesInfoClickListener(SeriesInfoFragment seriesInfoFragment, int i) {
        this.action = i;
        this.fragment = seriesInfoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        SeriesInfoFragment seriesInfoFragment = this.fragment;
        switch (action) {
            case 0:
                // navigationActionId is set by SeriesInfoObserver from the chosen player type, so
                // this click follows the latest choice.
                int navigationActionId = seriesInfoFragment.navigationActionId;
                Pair[] pair = new Pair[1];
                String poster = seriesInfoFragment.poster;
                // poster is set when the series is bound. Clicking before that throws the lateinit
                // exception.
                if (poster != null) {
                    pair[0] = new Pair<>("poster", poster);
                    NavigationExtensionsKt.navigate(seriesInfoFragment, navigationActionId, androidx.core.os.BundleKt.bundleOf(pair));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("poster");
                    throw null;
                }
            default:
                NavigationExtensionsKt.navigate(seriesInfoFragment, R.id.action_seriesInfoFragment_to_moviePlayerChoiceFragment, null);
                return;
        }
    }
}
