package com.jalvavia.mytv.ui.movie.player;

import androidx.recyclerview.widget.RecyclerView;
import timber.log.Timber;

public final class RecommendRecyclerListener implements RecyclerView.RecyclerListener {
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The message, including the holder's toString(), is built only when Timber.treeCount() returns a
        // positive value.
        if (Timber.treeCount() > 0) {
            Timber.d("recommendRecycler -> "+holder);
        }
    }
}
