package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemListPreviewSplitBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final TextView titleText;

  /**
   * leftImage and rightImage share a type, so passing them swapped compiles. Only this order
   * decides which field gets which view.
   */
  public ItemListPreviewSplitBinding(ConstraintLayout rootView,
      ImageView leftImage, ImageView rightImage, TextView titleText) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
