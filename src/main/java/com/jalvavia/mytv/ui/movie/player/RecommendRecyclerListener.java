package com.jalvavia.mytv.ui.movie.player;

import androidx.recyclerview.widget.RecyclerView;

public final class RecommendRecyclerListener implements RecyclerView.RecyclerListener {
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The message, including the holder's toString(), is built only when bj.a_2.e() returns a
        // positive value.
        if (bj.a_2.e() > 0) {
            bj.a_2.b("recommendRecycler -> "+holder, null);
        }
    }
}
