package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRcvImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imRcvImage;

  /**
   * Both fields are final and set once. A null root is stored and returned by getRoot.
   */
  public ItemRcvImageBinding(ConstraintLayout rootView,
      ImageView imRcvImage) {
    this.rootView = rootView;
    this.imRcvImage = imRcvImage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
