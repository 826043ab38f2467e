package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPdfToLongImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imgView;

  /**
   * Both fields are final and set once. A null root is stored and returned by getRoot.
   */
  public ItemPdfToLongImageBinding(ConstraintLayout rootView,
      ImageView imgView) {
    this.rootView = rootView;
    this.imgView = imgView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
