/*
 * Abstract base for a layout with an included header, a horizontal scroll view, a SmartListView
 * and a GridView, all held as final fields; subclasses implement setItem for the ListItem
 * variable.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

import items.ListItem;

public abstract class ListBinding extends ViewDataBinding {
  public final HeaderBinding includedHeader;

  public final HorizontalScrollView scrollView;

  public final SmartListView listView;

  public final GridView gridView;

  public ListItem item;

  public ListBinding(final Object _bindingComponent, final View _root,
      final HeaderBinding includedHeader, final HorizontalScrollView scrollView,
      final SmartListView listView, final GridView gridView) {
    // Passes one as the count of observable local fields.
    super(_bindingComponent, _root, 1);
    this.includedHeader = includedHeader;
    this.scrollView = scrollView;
    this.listView = listView;
    this.gridView = gridView;
  }

  public abstract void setItem(final ListItem item);
}
