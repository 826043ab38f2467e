package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLanguageChildBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView checkImage;

  public final RoundedImageView flagImage;

  public final TextView nameText;

  /**
   * flagImage comes before checkImage here, which is the reverse of the field order. Callers must
   * follow the parameter order.
   */
  public ItemLanguageChildBinding(ConstraintLayout rootView, RoundedImageView flagImage,
      AppCompatImageView checkImage, TextView nameText) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.flagImage = flagImage;
    this.nameText = nameText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
