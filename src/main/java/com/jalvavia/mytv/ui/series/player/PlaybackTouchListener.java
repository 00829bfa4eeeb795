/*
 * Touch handler that shows or hides the fragment's player controller on each touch of the view it
 * is set on.
 */
package com.jalvavia.mytv.ui.series.player;

import android.view.MotionEvent;
import android.view.View;

public final class PlaybackTouchListener implements View.OnTouchListener {
    public final BaseSeriesPlayerFragment fragment;

    public PlaybackTouchListener(BaseSeriesPlayerFragment fragment) {
        this.fragment = fragment;
    }

    // Toggles the player controls; the touch event is not consumed.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BaseSeriesPlayerFragment fragment = this.fragment;
        // Visibility is checked on every touch, so successive touches alternate between hiding and
        // showing.
        if (fragment.getPlayerController().isShowing()) {
            fragment.getPlayerController().hide();
            return false;
        }
        fragment.getPlayerController().show(10000);
        return false;
    }
}
