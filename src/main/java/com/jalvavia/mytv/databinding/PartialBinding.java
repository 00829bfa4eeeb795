/*
 * Abstract base that exposes an included header binding, an image view and a text view as final
 * fields, filled once through its constructor; it declares no variable setter of its own.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PartialBinding extends ViewDataBinding {
  public final IncludedHeaderBinding includedHeader;

  public final AppCompatImageView imageView;

  public final AppCompatTextView textView;

  public PartialBinding(final Object _bindingComponent, final View _root,
      final IncludedHeaderBinding includedHeader, final AppCompatImageView imageView,
      final AppCompatTextView textView) {
    super(_bindingComponent, _root, 1);
    this.includedHeader = includedHeader;
    this.imageView = imageView;
    this.textView = textView;
  }
}
