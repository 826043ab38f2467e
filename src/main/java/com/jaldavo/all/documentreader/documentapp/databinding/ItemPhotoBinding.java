package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPhotoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout plPhoto;

  public final AppCompatImageView sourcePhoto;

  /**
   * sourcePhoto comes before plPhoto, the reverse of the field order. An image view and a frame
   * layout are not interchangeable, so a swap fails to compile.
   */
  public ItemPhotoBinding(ConstraintLayout rootView, AppCompatImageView sourcePhoto,
      FrameLayout plPhoto) {
    this.rootView = rootView;
    this.plPhoto = plPhoto;
    this.sourcePhoto = sourcePhoto;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
