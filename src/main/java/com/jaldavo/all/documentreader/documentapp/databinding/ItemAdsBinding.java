/*
 * Abstract base for the ad list item binding, holding the ad container FrameLayout and the
 * surrounding RelativeLayout given by the subclass, with no observable local fields.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAdsBinding extends ViewDataBinding {
  public final FrameLayout adContainer;

  public final RelativeLayout adLayout;

  public ItemAdsBinding(Object _bindingComponent, View _root, FrameLayout adContainer,
      RelativeLayout adLayout) {
    super(_bindingComponent, _root, 0);
    this.adContainer = adContainer;
    this.adLayout = adLayout;
  }
}
