/*
 * Holds the items of grid and list view adapters so that subclasses need only draw rows. setItems
 * swaps the contents and redraws.
 */
package com.jalvavia.base;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A GridView/ListView adapter over a replaceable list of items. */
public abstract class BaseGridAdapter<T> extends BaseAdapter {
    /**
     * Final and only ever copied into, so a caller's list is never held, and a null list leaves it
     * empty.
     */
    public final List<T> items = new ArrayList<>();

    public BaseGridAdapter() {
    }

    public BaseGridAdapter(List<? extends T> initial) {
        if (initial != null) items.addAll(initial);
    }

    public void setItems(List<? extends T> newItems) {
        items.clear();
        if (newItems != null) items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the items are replaced.
        return position;
    }
}
