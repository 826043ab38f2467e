/*
 * Abstract base for the file list item binding. It keeps an ad container, the item layout and two
 * plain View dividers as public final fields, with no observable local fields.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFileListBinding extends ViewDataBinding {
  public final FrameLayout adContainer;

  public final ConstraintLayout itemLayout;

  /**
   * divider and separator are typed only as View, so any view class fits them.
   */
  public final View divider;

  public final View separator;

  public ItemFileListBinding(Object _bindingComponent, View _root, FrameLayout adContainer,
      ConstraintLayout itemLayout, View divider, View separator) {
    super(_bindingComponent, _root, 0);
    this.adContainer = adContainer;
    this.itemLayout = itemLayout;
    this.divider = divider;
    this.separator = separator;
  }
}
